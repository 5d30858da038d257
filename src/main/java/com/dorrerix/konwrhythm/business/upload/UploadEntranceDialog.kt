/*
 * Shows a bottom-sheet popup whose header tabs and paged content are built from the tab list a
 * factory passes in: score list plus media, or media alone. The tab layout and the ViewPager2 are
 * kept in step in both directions, and each tab selection saves the chosen position to
 * preferences. The pager adapter remembers the pages it creates, so the popup can tell the media
 * page when it is shown or dismissed. Showing is routed through CoverPicker.checkAndRun on the
 * current foreground activity.
 */
package com.dorrerix.konwrhythm.business.upload

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import bi.MediaFragment
import bi.ScoreListFragment
import com.google.android.material.tabs.TabLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import de.PrefsStore
import app.monitor.AppLifecycleMonitor
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.basepopup.BasePopupWindow
import com.dorrerix.konwrhythm.utils.addCustomTab
import com.dorrerix.konwrhythm.utils.customSelect
import com.dorrerix.konwrhythm.utils.customUnSelect
import util.CoverPicker

class UploadEntranceDialog private constructor(
    private val host: FragmentActivity,
    val score: MusicScoreEntity?,
    val tabs: List<TabType>,
    private val darkMode: Boolean
) : BasePopupWindow(host) {

    // 待切换的页面索引，-1 表示无需切换
    private var pendingPageIndex = -1

    /**
     * Lazy, so the adapter is built only when first used, from initView or from the show and
     * dismiss hooks. Its item count follows tabs.
     */
    private val adapter: TabPagerAdapter by lazy {
        TabPagerAdapter(host)
    }

    /**
     * Sets a transparent background and bottom gravity. The popup stays below the status bar, and
     * outside touches are turned off.
     */
    init {
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_upload_layout)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayStatusbar(false)
        setOutSideTouchable(false)
    }

    private fun initView(root: View) {
        if (darkMode) {
            root.findViewById<TabLayout>(R.id.importHeaderTab)
                .setBackgroundColor(
                    root.resources.getColor(R.color.black_blur_color)
                )
            root.findViewById<ImageView>(R.id.importClosed)
                .setImageResource(R.drawable.dialog_closed_white)
        } else {
            root.findViewById<TabLayout>(R.id.importHeaderTab)
                .setBackgroundColor(
                    Color.WHITE
                )
            root.findViewById<ImageView>(R.id.importClosed)
                .setImageResource(R.drawable.dialog_closed_black)
        }
        // Tabs are added in list order, so tab index and pager position line up, e.g. SCORE at 0
        // and MEDIA at 1 for the full list.
        tabs.forEachIndexed { index, tabType ->
            root.findViewById<TabLayout>(R.id.importHeaderTab)
                .addCustomTab(tabType.typeName)
        }
        // With a single tab, as from createWithMediaTab, the selection indicator is removed.
        if (tabs.size <= 1) {
            root.findViewById<TabLayout>(R.id.importHeaderTab)
                .setSelectedTabIndicator(null)
        }
        root.findViewById<TabLayout>(R.id.importHeaderTab)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customUnSelect()
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customSelect()
                    // A null tab counts as position 0. That position both moves the pager and is
                    // stored under SELECT_UPLOAD_TAB_INDEX.
                    val position = tab?.position ?: 0
                    root.findViewById<ViewPager2>(R.id.uploadPager).setCurrentItem(
                        position
                    )
                    PrefsStore.put(
                        "SELECT_UPLOAD_TAB_INDEX",
                        position
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        root.findViewById<ViewPager2>(R.id.uploadPager).adapter =
            adapter
        root.findViewById<ViewPager2>(R.id.uploadPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the selected tab and the tab styles in step when the user swipes the pager
                // instead of tapping a tab.
                root.findViewById<TabLayout>(R.id.importHeaderTab).getTabAt(position)?.select()
                for (i in 0 until root.findViewById<TabLayout>(R.id.importHeaderTab).tabCount) {
                    if (i == position) {
                        root
                            .findViewById<TabLayout>(R.id.importHeaderTab)
                            .getTabAt(i)
                            ?.customSelect()
                    } else {
                        root.findViewById<TabLayout>(R.id.importHeaderTab)
                            .getTabAt(i)
                            ?.customUnSelect()
                    }
                }
            }
        })
        // 背景点击关闭
        root.setOnClickListener {
            dismiss()
        }
        // 关闭点击关闭
        root.findViewById<ImageView>(R.id.importClosed).setOnClickListener {
            dismiss()
        }
    }

    override fun onBeforeShow(): Boolean {
        // The media page is in pagesByTab only after the adapter has created it. Before that the
        // cast yields null and nothing is notified.
        val currentItem = (adapter.pagesByTab[TabType.MEDIA] as? MediaFragment)
        currentItem?.onPopupShow()

        val targetIndex = pendingPageIndex
        // Only an index within the tab list triggers a switch; the default -1 skips it. The switch
        // is posted so it runs after the pager is laid out. It moves without animation and then
        // clears the pending index.
        if (targetIndex in 0 until tabs.size) {
            contentView?.findViewById<ViewPager2>(R.id.uploadPager)?.let { pager ->
                pager.post {
                    pager.setCurrentItem(pendingPageIndex, false)
                    pendingPageIndex = -1
                }
            }
        }
        return super.onBeforeShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        // Slides down while fading out over 300 ms, mirroring the show animation.
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .withAlpha(
                AlphaConfig.OUT
            )
            .toDismiss()
            .apply {
                duration = 300L
            }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .withAlpha(
                AlphaConfig.IN
            )
            .toShow()
            .apply {
                duration = 300L
            }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Paired with onPopupShow in onBeforeShow, and likewise skipped if the media page was
        // never created.
        val currentItem = (adapter.pagesByTab[TabType.MEDIA] as? MediaFragment)
        currentItem?.onPopupDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Views are wired here, once the content view exists, rather than in init.
        initView(contentView)
    }

    companion object {
        fun createWithAllTabs(
            host: FragmentActivity,
            darkMode: Boolean,
            attachTo: MusicScoreEntity? = null
        ): UploadEntranceDialog {
            // The tab order here fixes the pager order: score list first, media second.
            return UploadEntranceDialog(
                host = host,
                score = attachTo,
                tabs = listOf(TabType.SCORE, TabType.MEDIA),
                darkMode = darkMode
            )
        }

        fun createWithMediaTab(
            host: FragmentActivity,
            darkMode: Boolean,
            attachTo: MusicScoreEntity? = null
        ): UploadEntranceDialog {
            return UploadEntranceDialog(
                host = host,
                score = attachTo,
                tabs = listOf(TabType.MEDIA),
                darkMode = darkMode
            )
        }
    }

    enum class TabType(val typeName: String) {
        SCORE("乐谱"),
        MEDIA("视频");
    }

    inner class TabPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        /**
         * Filled in createFragment, one entry per tab type. A later creation for the same type
         * overwrites the earlier fragment.
         */
        val pagesByTab = mutableMapOf<TabType, Fragment>()
        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            return when (tabs[position]) {
                TabType.SCORE -> ScoreListFragment.create()
                // Only the media page receives the attached score, which may be null.
                TabType.MEDIA -> MediaFragment.create(score)
            }.also {
                pagesByTab[tabs[position]] = it
            }
        }
    }

    override fun showPopupWindow() {
        // Uses the app's current foreground activity rather than host. If that activity is not a
        // FragmentActivity, the popup is not shown at all.
        val activity = AppLifecycleMonitor.currentActivity as? FragmentActivity
        if (activity != null) {
            CoverPicker.checkAndRun(activity, "上传文件") {
                // The popup appears only when checkAndRun runs this block.
                super.showPopupWindow()
            }
        }
    }
}

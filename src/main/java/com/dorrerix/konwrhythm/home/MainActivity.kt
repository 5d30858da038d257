/*
 * Hosts the home screen: a three-page ViewPager2 (library, scores, mine) driven by a custom bottom
 * tab bar whose icons and colours are repainted by selectTab. Page changes from swiping, tab
 * clicks, the start extra, an EventBus event or an incoming shared file all go through
 * viewPager.currentItem. The bottom tab area is pushed up or collapsed by setBottomTabHeight,
 * which remembers the library page's last value so it can be restored when that page returns. On
 * creation it also starts background work: popup dialog, expired-file cleanup, config refresh and
 * recording-file indexing.
 */
package com.dorrerix.konwrhythm.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.utils.launchSafe
import app.util.setMargins
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.event.GoLibraryTextbookTabEvent
import com.dorrerix.konwrhythm.manager.ConfigManager
import com.dorrerix.konwrhythm.mine.HomeMineFragment
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.utils.UMengEvent
import upload2.UriUtils
import com.dorrerix.konwrhythm.utils.deleteExpireLibraryFile
import com.dorrerix.konwrhythm.utils.insertRecordDbFromFile
import com.dorrerix.network.CommonNetwork
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainActivity : BaseActivity(R.layout.activity_main) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        ImmersionBar.with(this).init()
        initView()

        // This coroutine and the later recording scan are separate launchSafe coroutines tied to
        // the activity's lifecycle, so they stop when it is destroyed.
        lifecycleScope.launchSafe {
            CommonNetwork.showPopupDialog(this@MainActivity)
            deleteExpireLibraryFile()
        }
        // 主动获取配置，更新
        ConfigManager.getConfig()

        // Runs after initView so that, for a shared or viewed file, its switch to page 1 overrides
        // the tab chosen from EXTRA_TAB.
        dealExtraOpen()

        // 将 recording 文件扫到db
        lifecycleScope.launchSafe {
            insertRecordDbFromFile(this@MainActivity)
        }
    }

    private fun initView() {
        viewPager.adapter = HomeViewPagerAdapter()
        // With only three pages, a limit of 3 keeps every fragment alive while the user switches
        // between them.
        viewPager.offscreenPageLimit = 3
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)

                // Leaving the library page collapses the bottom area with remember = false, so
                // lastBottomPercent keeps the library value and is reapplied when page 0 is
                // selected again.
                if (position != 0) {
                    setBottomTabHeight(0f, false)
                } else {
                    setBottomTabHeight(lastBottomPercent)
                }
            }
        })
        tabLibraryLayout.setSafeOnClickListener {
            // Setting currentItem to another page also triggers onPageSelected, which calls
            // selectTab a second time with the same index.
            viewPager.currentItem = 0
            selectTab(0)
        }
        tabScoreLayout.setSafeOnClickListener {
            viewPager.currentItem = 1
            selectTab(1)
        }
        tabMineLayout.setSafeOnClickListener {
            viewPager.currentItem = 2
            selectTab(2)
        }
        viewPager.currentItem = intent.getIntExtra(EXTRA_TAB, 0)
    }

    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                ivTabLibrary.setImageResource(R.drawable.tab_library_sel)
                ivTabScore.setImageResource(R.drawable.tab_score_nor)
                ivTabMine.setImageResource(R.drawable.tab_mine_nor)
                tvTabLibrary.setTextColor("EFCEA7".toColor())
                tvHomeTabScore.setTextColor("ff9495aa".toColor())
                tvTabMine.setTextColor("ff9495aa".toColor())
            }
            1 -> {
                ivTabLibrary.setImageResource(R.drawable.tab_library_nor)
                ivTabScore.setImageResource(R.drawable.tab_score_sel)
                ivTabMine.setImageResource(R.drawable.tab_mine_nor)
                tvTabLibrary.setTextColor("ff9495aa".toColor())
                tvHomeTabScore.setTextColor("EFCEA7".toColor())
                tvTabMine.setTextColor("ff9495aa".toColor())
            }
            else -> {
                ivTabLibrary.setImageResource(R.drawable.tab_library_nor)
                ivTabScore.setImageResource(R.drawable.tab_score_nor)
                ivTabMine.setImageResource(R.drawable.tab_mine_sel)
                tvTabLibrary.setTextColor("ff9495aa".toColor())
                tvHomeTabScore.setTextColor("ff9495aa".toColor())
                tvTabMine.setTextColor("EFCEA7".toColor())
            }
        }
    }

    /**
     * Starts at 0, which gives the full bottom margin until a caller reports another percent.
     */
    private var lastBottomPercent = 0f

    /**
     * 0 - 1
     */
    fun setBottomTabHeight(percent: Float, remember: Boolean = true) {
        if (remember) {
            lastBottomPercent = percent
        }
        // The margin shrinks linearly as percent grows; for example percent 0.25 gives a bottom
        // margin of 0.75 × tab_layout_height, truncated to an int, and percent 1 gives 0.
        val alpha = 1 - percent
        val margin = resources.getDimension(R.dimen.tab_layout_height) * alpha
        bottomLayoutSplit.setMargins(0, 0, 0, margin.toInt())
    }

    /**
     * Positions here must match the indices used by the tab click handlers and selectTab: 0
     * library, 1 scores, everything else mine.
     */
    private inner class HomeViewPagerAdapter : FragmentStateAdapter(this@MainActivity) {

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeLibraryFragment()
                1 -> HomeScoreFragment()
                else -> HomeMineFragment()
            }
        }
    }

    private fun dealExtraOpen() {
        // Only VIEW and SEND launches carry a file; VIEW takes the URI from the intent data and
        // SEND from EXTRA_STREAM, and a null URI does nothing.
        if (intent.action != Intent.ACTION_VIEW && intent.action != Intent.ACTION_SEND) {
            return
        }
        val uri = if (intent.action == Intent.ACTION_VIEW) {
            intent.data
        } else {
            intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
        }
        if (uri != null) {
            Timber.d("dealExtraOpen uri: $uri")
            val filePath = UriUtils.getFileAbsolutePath(this, uri)
            Timber.d("dealExtraOpen path: $filePath")
            UMengEvent("ShareScore-to-App")
            ImportMusicScoreActivity.open(this, UploadChannel.USER_UPLOAD_OTHER_APP, filePath, "others")
            // Zero animations make the import screen appear without a transition over the home
            // screen.
            overridePendingTransition(0, 0)
            viewPager.currentItem = 1
        }
    }

    /**
     * Delivered on the main thread, which the ViewPager2 needs; events arrive only because
     * onCreate calls registerEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoLibraryTextbookTabEvent) {
        viewPager.currentItem = 0
    }

    companion object {
        private const val EXTRA_TAB = "extra_tab"

        /** Opens the home screen on the given tab: 0 library, 1 scores, 2 mine. */
        fun start(context: Context, tab: Int) {
            // The tab is read back through EXTRA_TAB in initView, and a missing extra defaults to
            // page 0.
            context.startActivity(Intent(context, MainActivity::class.java).putExtra(EXTRA_TAB, tab))
        }
    }
}

/*
 * Hosts the Flutter-based interactive guitar in one of two modes read from the launch intent. Edit
 * mode shows a cached-engine Flutter editor page, and practice mode shows a fragment built from a
 * passed score. onCreate parses the intent first, then loads the fragment into the content
 * container and routes the back button into it. A static reference to the live instance lets other
 * code close it and wait until onDestroy has cleared it.
 */
package com.dorrerix.konwrhythm.business.score.smart.guitar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger
import ri.CloseEditorEvent
import route.FlutterRoute
import source.PageSource
import util.ContextToast
import rh.GuitarFragment

/**
 * 交互式吉他 (Flutter 版本)
 */
class SmartGuitarActivity : BaseActivity() {
    /**
     * Defaults to editing. parseIntent overwrites it before the fragment is chosen, and its name
     * also serves as the fragment tag.
     */
    private var guitarType: GuitarType = GuitarType.GUITAR_EDIT
    private var flutterFragment: FlutterBoostFragment? = null
    private val fragmentProvider = FragmentProvider()
    /**
     * Only needed in practice mode. It stays null when the intent carries no score, and then
     * practice mode fails to load.
     */
    private var guitarEntity: MusicScoreEntity? = null

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is
         * alive. A second launch replaces the reference with the newer one.
         */
        private var instance: SmartGuitarActivity? = null

        private var finishingLastPage = false

        fun start(
            ctx: Context,
            fromSource: PageSource = PageSource.unknow,
            parentSource: PageSource = PageSource.unknow
        ) {
            // Always opens edit mode with no score attached.
            ctx.startActivity(
                createIntent(ctx, null, parentSource, GuitarType.GUITAR_EDIT)
            )
        }

        fun createIntent(
            ctx: Context,
            scoreEntity: MusicScoreEntity?,
            parentSource: PageSource,
            type: GuitarType
        ): Intent {
            val intent = Intent(ctx, SmartGuitarActivity::class.java)
            // The mode travels as its ordinal, e.g. GUITAR_PRACTISE as 1, and parseIntent maps it
            // back by matching ordinals.
            intent.putExtra("GUITAR_TYPE", type.ordinal)
            if (scoreEntity != null) {
                intent.putExtra("GUITAR_ENTITY", scoreEntity)
            }
            PageSource.saveToIntent(intent, parentSource)
            return intent
        }

        fun getActivity(): SmartGuitarActivity? {
            return instance
        }

        fun setFinishing(isFinish: Boolean) {
            finishingLastPage = isFinish
        }

        /**
         * Finishes the live instance and suspends, polling every 200 ms, until onDestroy has
         * nulled instance. If none is alive it returns straight away. The flag stays raised for
         * the whole wait.
         */
        suspend fun finishLastPage() {
            setFinishing(true)
            getActivity()?.finish()
            while (getActivity() != null) {
                delay(200)
            }
            setFinishing(false)
        }
    }

    private fun loadFlutterFragment(tag: String) {
        // Looks up by tag first so that a fragment restored by the fragment manager is reused
        // instead of duplicated. The tag is the mode name, e.g. "GUITAR_EDIT".
        flutterFragment = supportFragmentManager.findFragmentByTag(tag) as? FlutterBoostFragment
        if (flutterFragment == null) {
            flutterFragment = fragmentProvider.createFragment()
        }
        if (flutterFragment != null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.common_fl_content_view,
                flutterFragment!!,
                tag
            ).addToBackStack(tag).commit()
        } else {
            // Reached in practice mode without a score: the user gets a toast and the page closes.
            ContextToast.show(this, "不支持的文件格式")
            Logger.error("can not create flutter fragment")
            finish()
        }
    }

    private fun parseIntent() {
        intent?.let {
            val type = it.getIntExtra("GUITAR_TYPE", GuitarType.GUITAR_EDIT.ordinal)
            // A missing extra falls back to edit mode. An ordinal with no matching constant makes
            // first throw.
            guitarType = GuitarType.values().first { t -> t.ordinal == type }
            val entity = it.getParcelableExtra<MusicScoreEntity>("GUITAR_ENTITY")
            if (null != entity) {
                guitarEntity = entity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setContentView(R.layout.activity_smart_guitar)
        initBaseViews()
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Must run before loadFlutterFragment, since the fragment choice reads guitarType and
        // guitarEntity.
        parseIntent()

        ImmersionBar.with(this).apply {
            transparentBar()
            init()
        }
        loadFlutterFragment(guitarType.name)
        // Back presses are consumed here and handed to the Flutter fragment, so the activity does
        // not finish on back by itself.
        onBackPressedDispatcher.addCallback(this) {
            flutterFragment?.onBackPressed()
        }
    }

    private fun currentPageSource(): PageSource = PageSource.from(intent)

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEditorEvent) {
        // Only edit mode closes on this event; practice pages ignore it.
        if (guitarType == GuitarType.GUITAR_EDIT) {
            finish()
        }
    }

    /**
     * Flutter 吉他形态
     */
    enum class GuitarType {
        /**
         * 乐谱编辑模式
         */
        GUITAR_EDIT,

        /**
         * 曲谱练习模式
         */
        GUITAR_PRACTISE;
    }

    private inner class FragmentProvider {
        fun createFragment(): FlutterBoostFragment? {
            return when (guitarType) {
                GuitarType.GUITAR_EDIT -> {
                    // Edit mode locks the activity to portrait as a side effect of creating the
                    // fragment.
                    with(ActivityExt) { this@SmartGuitarActivity.setPortraitOrientation() }
                    FlutterBoostFragment.CachedEngineFragmentBuilder()
                        .url(FlutterRoute.GuitarEditor.path)
                        .build()
                }

                else -> {
                    if (guitarEntity == null) {
                        Logger.error("guitarEntity is null")
                        null
                    } else {
                        GuitarFragment.create(
                            musicScore = guitarEntity!!,
                            pageSource = currentPageSource()
                        )
                    }
                }
            }
        }
    }
}

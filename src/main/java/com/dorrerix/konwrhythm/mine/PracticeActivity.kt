/*
 * Shows the user's practice statistics and saved practice list, with pull-to-refresh, paging and a
 * screenshot share action. The ViewModel's LiveData streams fill the adapter header, replace its
 * list and drive the refresh spinner. The adapter's layout style depends on screen orientation and
 * is updated whenever the configuration changes.
 */
package com.dorrerix.konwrhythm.mine

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrerix.base.BaseColor
import com.dorrerix.base.utils.inVisible
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.adapter.PracticeAdapter
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.mine.viewmodel.PracticeViewModel
import com.dorrerix.konwrhythm.ui.PracticeShareDialog
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.loadMore
import id.zelory.compressor.saveBitmap
import java.io.File
import kotlinx.android.synthetic.main.activity_practice.*
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的练习界面
 */
class PracticeActivity : BaseActivity(R.layout.activity_practice) {

    /**
     * ViewModel
     */
    private val mViewModel by viewModel<PracticeViewModel>()

    /**
     * 适配器
     */
    private val mAdapter: PracticeAdapter by lazy {
        // Lazily created, so orientation is read on first access; later rotations reach the
        // adapter through setOrientation instead.
        PracticeAdapter(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * 初始化
     *
     * @param savedInstanceState 存储数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reports the "my_practice" event every time the screen is created, including recreation.
        UMengEvent(this, "my_practice")

        initView()
        initObserver()
    }

    /**
     * 配置改变时根据屏幕方向改变显示样式
     *
     * @param newConfig 新设备配置参数
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        /* 修改界面布局参数 */
        mAdapter.setOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)

    }

    /**
     * 数据监听
     */
    private fun initObserver() {
        mViewModel.apply {
            // 练习统计信息
            practiceStatistics.observe(this@PracticeActivity) {
                // Each statistics emission rewrites the header with practice time and day count.
                mAdapter.setHeader(it.practiceTime, it.days)
            }
            // 练习列表
            practiceSaveList.observe(this@PracticeActivity) {
                // Each emission replaces the adapter's list wholesale.
                mAdapter.setData(it)
            }
            // 是否加载中
            isLoading.observe(this@PracticeActivity) {
                // The spinner mirrors isLoading, so it stops only once the ViewModel clears the
                // flag.
                refresh_layout.isRefreshing = it
            }
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // 开启加载更多
        recycler_view.loadMore {
            // Asks the ViewModel for the next page when the loadMore extension's threshold is
            // reached.
            mViewModel.loadMore()
        }

        recycler_view.adapter = mAdapter
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        initAdapter()

        // Vertical linear list.
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter

        // 分享截图
        topBar?.setRight(ContextCompat.getDrawable(this, R.drawable.share_ic)) {
            // Runs in lifecycleScope, so destroying the activity cancels it. It locks portrait and
            // waits 500 ms for relayout. It briefly shows cl_share, captures cl_screenshot and
            // hides it again. It writes the bitmap to cacheDir/screenshot.jpg, overwriting the
            // previous capture.
            lifecycleScope.launchSafe {
                showLoading(true)
                // 临时固定为竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // 休眠等待界面刷新完成
                delay(500)
                // 显示分享布局
                cl_share.visible()
                // 截图
                val temp = cl_screenshot.drawToBitmap()
                // 截图完成后不可见
                cl_share.inVisible()
                // 截图文件
                val mFile = File(cacheDir, "screenshot.jpg")
                // 保存截图
                saveBitmap(temp, mFile)
                // Loading hides only after the file is written; sensor-driven orientation resumes
                // after the dialog is shown.
                showLoading(false)
                // 显示分享对话框
                PracticeShareDialog(this@PracticeActivity, mFile.path).show()
                // 恢复跟随重力
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }

        // 刷新列表
        refresh_layout.setOnRefreshListener {
            // Pull-to-refresh reloads the list from the first request.
            mViewModel.getPracticeItemList()
        }

        // 刷新样式
        refresh_layout.setColorSchemeColors(BaseColor.colorAccent)
    }
}

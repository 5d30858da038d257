/*
 * Opens a user's homepage screen. start packs the user, a tab index and the source page into the
 * intent, and onCreate reads them back. With no user in the intent, the screen shows a toast and
 * finishes. Otherwise it refetches the user by id in the lifecycle scope, picks a tab from the
 * user's stats and puts the homepage fragment in the content container. The fragment is shown on
 * both success and error, so a failed refresh still shows the user taken from the intent.
 */
package com.dorrerix.konwrhythm.business.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import app.util.launchSafely
import app.util.showToast
import logging.Logger
import tf.UserRepository
import source.PageSource
import wg.GuitarFragmentFactory
import z9.StatusBarHelper
import zi.UserStatsHelper

class PersonalHomepageActivity : BaseActivity(R.layout.app_activity_my) {

    /**
     * Read from the intent in onCreate, then replaced by the refetched user when the fetch
     * succeeds.
     */
    private var user: UserEntity? = null
    /**
     * -1 is the default when no tab is given; it reaches the fragment factory unchanged unless the
     * stats callback sets 0 or 1.
     */
    private var tabPosition: Int = -1

    companion object {

        /**
         * The extra keys here must match the ones onCreate reads back.
         */
        fun start(ctx: Context, userEntity: UserEntity, tabPosition: Int = -1, parentFromSource: PageSource) {
            // 跳转方法
            val intent = Intent(ctx, PersonalHomepageActivity::class.java)
            intent.putExtra("user_info", userEntity)
            intent.putExtra("tab_position", tabPosition)
            PageSource.attach(intent, parentFromSource)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        StatusBarHelper.init(this)
        
        user = intent.getParcelableExtra("user_info")
        tabPosition = intent.getIntExtra("tab_position", -1)
        
        // Returning here keeps the later user!! unwraps from running when the intent had no user.
        if (user == null) {
            showToast("数据异常")
            finish()
            return
        } else {
            // 更新一下用户信息
            lifecycleScope.launchSafely(block = {
                user = UserRepository.fetchUser(user!!.userId)
                user?.let {
                    // A positive scoreCount picks tab 0; otherwise a negative publishCount picks 0
                    // and any other picks 1. For example, scoreCount 0 with publishCount 3 gives
                    // 1.
                    UserStatsHelper.loadStats(it) { userInfo ->
                        Logger.d("mirko log UserCenterFragment userInfo ${user?.scoreCount}")
                        tabPosition = if (userInfo.scoreCount > 0) {
                            0
                        } else {
                            if (userInfo.publishCount < 0) 0 else 1
                        }
                    }
                }
                showHomepageFragment()
            }, onError = { e ->
                Logger.e(e, "update user failed")
                showHomepageFragment()
            })
        }
    }

    private fun showHomepageFragment() {
        // replace swaps out whatever fragment is in the container, so running this on both paths
        // leaves one homepage fragment there.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.id_fragment_content,
                GuitarFragmentFactory.create(user!!, tabPosition, true, PageSource.from(intent))
            )
            .commit()
    }
}

/*
 * Shows a two-page pager with two text tabs above it, and keeps the tabs and the pager in step.
 * onCreate reads the user and the starting tab from the launch intent, then builds the views.
 * createIntent is the matching way to build that intent. Tab taps move the pager, and page changes
 * call selectTab. selectTab toggles the indicator views, sets the pager page, restyles both tabs
 * and records the page in tabPosition.
 */
package com.dorrerix.konwrhythm.business.mine

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import jj.UserManager
import app.util.hide
import ke.onClick
import app.util.parseColor
import app.util.show
import xg.FollowerAdapter

class MyFollowerActivity : BaseActivity(R.layout.app_activity_my_follower) {

    /**
     * Assigned in loadUserEntity before the lazy adapter first reads it; reading a lateinit
     * property before assignment throws.
     */
    private lateinit var user: UserEntity
    private var tabPosition: Int = 0

    /**
     * Built on first access in setupViews, which runs after loadUserEntity, so user is already
     * set.
     */
    private val adapter by lazy {
        FollowerAdapter(user, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        with(ActivityExt) { setPortraitOrientation() }

        loadUserEntity()
        setupViews()
    }

    private fun loadUserEntity() {
        // A missing extra falls back to an empty UserEntity, so the screen still opens; a missing
        // tab index defaults to 0.
        user = intent.getParcelableExtra<UserEntity>(KEY_USER_ENTITY) ?: UserEntity()
        tabPosition = intent.getIntExtra(KEY_TAB_POSITION, 0)
    }

    private fun setupViews() {
        val currentUser = UserManager.currentUser()
        // Picks the label pair by whether the shown user's id equals the signed-in user's id; with
        // nobody signed in the right-hand side is null.
        if (user.userId != currentUser?.userId) {
            findViewById<TextView>(R.id.tv_myFans).setText("他的粉丝")
            findViewById<TextView>(R.id.tv_myFollower).setText("他的关注")
        } else {
            findViewById<TextView>(R.id.tv_myFans).setText("我的粉丝")
            findViewById<TextView>(R.id.tv_myFollower).setText("我的关注")
        }

        // The adapter is attached before the initial selection because selecting also sets
        // currentItem on this pager.
        val viewPager = findViewById<ViewPager2>(R.id.follow_viewpager)
        viewPager.adapter = adapter

        // Default select
        selectTab(tabPosition)

        // Taps only change the pager page; the restyling happens in the page-change callback
        // registered below.
        findViewById<TextView>(R.id.tv_myFollower).onClick {
            viewPager.currentItem = 0
        }

        findViewById<TextView>(R.id.tv_myFans).onClick {
            viewPager.currentItem = 1
        }

        // Keeps the tab styles in step when the user swipes between pages, not just when a tab is
        // tapped.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    /**
     * Any position other than 0 counts as the fans tab. For example, an intent value of 5 takes
     * the else branch, passes a literal 1, and lands on pager page 1 with tabPosition 1.
     */
    private fun selectTab(position: Int) {
        if (position == 0) {
            val tabFollow = findViewById<TextView>(R.id.tv_myFollower)
            val tabFans = findViewById<TextView>(R.id.tv_myFans)
            updateTabStyles(tabFollow, tabFans, 0) // Position 0 for Follow
        } else {
            val tabFans = findViewById<TextView>(R.id.tv_myFans)
            val tabFollow = findViewById<TextView>(R.id.tv_myFollower)
            updateTabStyles(tabFans, tabFollow, 1) // Position 1 for Fans
        }
    }

    /**
     * position chooses which indicator view shows and which pager page is current; selectedTab
     * gets the larger bold accent style, unselectedTab the smaller normal grey one.
     */
    private fun updateTabStyles(selectedTab: TextView, unselectedTab: TextView, position: Int) {
        if (position == 0) {
            findViewById<View>(R.id.fans_tab_in).hide()
            findViewById<View>(R.id.follow_tab_in).show()
        } else {
            findViewById<View>(R.id.follow_tab_in).hide()
            findViewById<View>(R.id.fans_tab_in).show()
        }

        findViewById<ViewPager2>(R.id.follow_viewpager).currentItem = position

        selectedTab.textSize = 18f
        selectedTab.setTextColor("#FFC79353".parseColor())
        selectedTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        unselectedTab.textSize = 16f
        unselectedTab.setTextColor(unselectedTab.resources.getColor(R.color.cl_666666))
        unselectedTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        tabPosition = position
    }

    companion object {

        private const val KEY_USER_ENTITY = "User_Entity"
        private const val KEY_TAB_POSITION = "Tab_Position"

        /**
         * The extras go under the same private keys that loadUserEntity reads; position 0 opens
         * the follow page and 1 the fans page.
         */
        fun createIntent(
            context: Context,
            entity: UserEntity,
            position: Int
        ): Intent {
            val i = Intent(context, MyFollowerActivity::class.java)
            i.putExtra(KEY_USER_ENTITY, entity)
            i.putExtra(KEY_TAB_POSITION, position)
            return i
        }
    }
}

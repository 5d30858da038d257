/*
 * Builds a horizontal row of avatar items: setUsers copies the given users, drops every existing
 * child and then inflates one view_more_avatars item per user, for at most the first four.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.UserEntity

/**
 * 横向排列多张头像的布局
 */
class AvatarLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val users = mutableListOf<UserEntity>()

    init {
        orientation = HORIZONTAL
    }

    /**
     * Adds children without removing old ones, so it relies on setUsers clearing the row first.
     */
    fun populateAvatars() {
        val taker = users.take(4)
        if (taker.isEmpty()) return
        for (i in taker.indices) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_more_avatars, this, false)
            addView(view)
        }
    }

    fun setUsers(users: List<UserEntity>) {
        this.users.clear()
        this.users.addAll(users)
        removeAllViews()
        populateAvatars()
    }
}

/*
 * Builds tabs from a shared layout holding one name TextView, then restyles that TextView when
 * selection changes. Selected tabs get 20sp bold accent text, and unselected tabs get 16sp regular
 * text in a fixed color.
 */
package com.dorrerix.konwrhythm.utils

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R

fun TabLayout.addCustomTab(name: String) {
  this.newTab().apply {
    customView = View.inflate(context, R.layout.library_tab_item, null).apply {
      findViewById<TextView>(R.id.tv_tab_name).text = name
    }
  }.let {
    addTab(it)
  }
}

fun TabLayout.Tab.customSelect() {
  // The safe calls leave a tab unchanged if it has no custom view or its view lacks the name
  // TextView.
  this.customView?.apply {
    findViewById<TextView>(R.id.tv_tab_name)?.apply {
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
      setTextColor(
          ContextCompat.getColor(this.context, R.color.colorAccent)
      )
      typeface = Typeface.DEFAULT_BOLD
    }
  }
}

fun TabLayout.Tab.customUnSelect() {
  customView?.apply {
    findViewById<TextView>(R.id.tv_tab_name)?.apply {
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
      setTextColor(
          "ff757798".toColor()
      )
      typeface = Typeface.DEFAULT
    }
  }
}

/*
 * Keeps items in dataList, replaces them all in setData with a full refresh, and reports their
 * count; subclasses supply view holders.
 */
package com.dorrerix.konwrhythm.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList = mutableListOf<T>()

    fun setData(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}

/*
 * Activity base that hands all screen setup to a PageableUICreator: it builds the creator,
 * inflates its binding, sets it as content, then wires list, data, retry and refresh, in that
 * order.
 */
package com.dorrerix.konwrhythm.record.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class PageAbleActivity<T, VB : ViewBinding> : BaseActivity() {
    lateinit var creator: PageableUICreator

    abstract fun createCreator(): PageableUICreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        creator = createCreator()

        // Must come before setContentView and every wiring call, since they all read viewBinding.
        creator.inflateBinding(layoutInflater)

        setContentView(creator.viewBinding.root)

        creator.setupRecyclerView()
        creator.observeData()
        creator.bindErrorRetry()
        creator.bindRefresh()
    }
}

/*
 * Base activity whose screen comes from a creator supplied by the subclass. onCreate inflates the
 * creator's binding before setContentView because viewBinding is read right away, then sets up the
 * list, view-model observation, error view and refresh in that order.
 */
package com.dorrerix.konwrhythm.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

abstract class PageAbleActivity<T, VB: ViewBinding> : BaseActivity() {
    lateinit var creator: PageableUICreator<T, VB>

    abstract fun createCreator(): PageableUICreator<T, VB>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        creator = createCreator()
        creator.inflateBinding(layoutInflater)
        setContentView(creator.viewBinding.root)
        creator.setupList()
        creator.observeViewModel()
        creator.bindErrorView()
        creator.bindRefresh()
    }
}

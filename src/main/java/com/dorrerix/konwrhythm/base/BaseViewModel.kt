/*
 * Shared LiveData flags for loading, empty-data and network-error states; only noData starts with
 * a value, false.
 */
package com.dorrerix.konwrhythm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * 加载态
     */
    var isLoading = MutableLiveData<Boolean>()

    /**
     * 无数据
     */
    var noData = MutableLiveData(false)

    /**
     * 网络异常
     */
    var networkError = MutableLiveData<Boolean>()

}

/*
 * Puts a ready-made ViewModel instance into an owner's store through a factory that returns that
 * instance. ViewModelProvider keys by class, so a model of that class already in the store wins
 * and the passed one is dropped.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelHelper {
    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, viewModel: T): T {
        return ViewModelProvider(owner, SingleInstanceFactory(viewModel)).get(viewModel.javaClass)
    }

    class SingleInstanceFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }
}

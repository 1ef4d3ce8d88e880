/*
 * Factory that returns a new, empty MutableLiveData of Long on every call, and INSTANCE is one
 * shared instance of it.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal class BookViewModelFreeEndTime2 : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData<Long>()
    }

    companion object {
        @JvmField
        val INSTANCE = BookViewModelFreeEndTime2()
    }
}

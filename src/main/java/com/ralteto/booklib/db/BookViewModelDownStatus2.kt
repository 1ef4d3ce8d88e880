/*
 * Factory that returns a new, empty MutableLiveData of Int on every call, and INSTANCE is one
 * shared instance of it.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal class BookViewModelDownStatus2 : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }

    companion object {
        @JvmField
        val INSTANCE = BookViewModelDownStatus2()
    }
}

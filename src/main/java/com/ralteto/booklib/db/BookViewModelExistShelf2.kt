/*
 * Factory that returns a new, empty MutableLiveData of Boolean on every call, and INSTANCE is one
 * shared instance of it.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal class BookViewModelExistShelf2 : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }

    companion object {
        @JvmField
        val INSTANCE = BookViewModelExistShelf2()
    }
}

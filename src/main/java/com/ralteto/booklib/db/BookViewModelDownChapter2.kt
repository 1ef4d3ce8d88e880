/*
 * Factory that returns a new, empty MutableLiveData for chapter lists on every call, and INSTANCE
 * is one shared instance of it.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal class BookViewModelDownChapter2 : () -> MutableLiveData<List<BookChapter>> {
    override fun invoke(): MutableLiveData<List<BookChapter>> {
        return MutableLiveData<List<BookChapter>>()
    }

    companion object {
        @JvmField
        val INSTANCE = BookViewModelDownChapter2()
    }
}

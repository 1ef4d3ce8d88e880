/*
 * Each call returns a new, empty MutableLiveData for book shelf lists.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookViewModelGroupBooks : () -> MutableLiveData<List<BookShelf>> {
    override fun invoke(): MutableLiveData<List<BookShelf>> {
        return MutableLiveData()
    }
}

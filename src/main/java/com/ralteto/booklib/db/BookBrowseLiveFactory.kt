/*
 * Callable factory that yields a new, empty BrowseHistory LiveData on every invoke.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookBrowseLiveFactory : () -> MutableLiveData<BrowseHistory> {
    override fun invoke(): MutableLiveData<BrowseHistory> {
        return MutableLiveData()
    }
}

/*
 * Callable factory that returns a fresh MutableLiveData for group lists, with no value at first.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object AllGroupsFactory : () -> MutableLiveData<List<BookShelfGroup>> {
    override fun invoke(): MutableLiveData<List<BookShelfGroup>> {
        return MutableLiveData()
    }

}

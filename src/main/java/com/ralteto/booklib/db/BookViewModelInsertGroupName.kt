/*
 * Each call creates a new MutableLiveData of String with no value.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookViewModelInsertGroupName : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

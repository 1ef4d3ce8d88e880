/*
 * Each call creates a new String LiveData that has no value until one is set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookViewModelGroupsLiveData : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

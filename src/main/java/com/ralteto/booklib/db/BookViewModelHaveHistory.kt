/*
 * Each call yields a new Boolean LiveData that holds no value until one is set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookViewModelHaveHistory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

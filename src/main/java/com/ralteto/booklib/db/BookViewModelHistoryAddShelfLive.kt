/*
 * Each call returns a separate Boolean LiveData that starts without a value.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookViewModelHistoryAddShelfLive : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

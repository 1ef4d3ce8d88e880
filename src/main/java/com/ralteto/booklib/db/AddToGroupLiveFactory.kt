/*
 * Function-typed object whose every call creates a new, empty Boolean LiveData.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object AddToGroupLiveFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

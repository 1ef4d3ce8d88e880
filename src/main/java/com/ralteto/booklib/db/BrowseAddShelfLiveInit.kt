/*
 * Supplies a new, empty MutableLiveData of Boolean every time it is invoked.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object BrowseAddShelfLiveInit : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean>  = MutableLiveData()
}

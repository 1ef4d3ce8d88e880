/*
 * Supplies a new, empty MutableLiveData of String every time it is invoked.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object BookIdsInit : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String>  = MutableLiveData()
}

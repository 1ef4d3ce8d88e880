/*
 * Supplies a new, empty MutableLiveData holding a list of Int on each call.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object BookIdLiveInit : () -> MutableLiveData<List<Int>> {
    override fun invoke(): MutableLiveData<List<Int>>  = MutableLiveData()
}

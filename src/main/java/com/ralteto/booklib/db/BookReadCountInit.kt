/*
 * Supplies a new, empty MutableLiveData of Int every time it is invoked.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object BookReadCountInit : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int>  = MutableLiveData()
}

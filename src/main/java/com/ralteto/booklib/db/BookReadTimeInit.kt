/*
 * Supplies a new, empty MutableLiveData holding a list of BookReadTime records per call.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object BookReadTimeInit : () -> MutableLiveData<List<BookReadTime>> {
    override fun invoke(): MutableLiveData<List<BookReadTime>>  = MutableLiveData()
}

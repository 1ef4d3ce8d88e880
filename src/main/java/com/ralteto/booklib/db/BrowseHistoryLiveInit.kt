/*
 * Supplies a new, empty MutableLiveData holding a list of BrowseHistory entries per call.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object BrowseHistoryLiveInit : () -> MutableLiveData<List<BrowseHistory>> {
    override fun invoke(): MutableLiveData<List<BrowseHistory>>  = MutableLiveData()
}

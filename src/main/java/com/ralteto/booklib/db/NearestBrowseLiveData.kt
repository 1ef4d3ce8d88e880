/*
 * Creates an empty live data holder for a BrowseHistory record.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

// Initializer for BookViewModel's nearestBrowse live data.
internal object NearestBrowseLiveData : Function0<MutableLiveData<BrowseHistory>> {
    /**
     * Each call makes a new holder whose value stays null until it is set.
     */
    override fun invoke(): MutableLiveData<BrowseHistory> = MutableLiveData()
}

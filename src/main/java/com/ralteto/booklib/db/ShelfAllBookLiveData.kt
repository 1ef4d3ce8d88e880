/*
 * Creates an empty live data holder for a HashMap of BrowseHistory keyed by Int.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

// Initializer for BookViewModel's shelfAllBook live data.
internal object ShelfAllBookLiveData :
    Function0<MutableLiveData<HashMap<Int, BrowseHistory>>> {
    /**
     * Each call makes a new holder with a null value until a map is set.
     */
    override fun invoke(): MutableLiveData<HashMap<Int, BrowseHistory>> = MutableLiveData()
}

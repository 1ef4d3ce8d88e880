/*
 * Creates an empty live data holder for a list of BookShelf entries.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

// Initializer for BookViewModel's noGroupShelfBooks live data.
internal object NoGroupShelfBooksLiveData : Function0<MutableLiveData<List<BookShelf>>> {
    /**
     * Each call returns a new instance, and its value is null until something assigns it.
     */
    override fun invoke(): MutableLiveData<List<BookShelf>> = MutableLiveData()
}

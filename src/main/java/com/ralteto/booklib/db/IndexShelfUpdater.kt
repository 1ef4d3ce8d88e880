/*
 * Puts each merged shelf list into the model's indexShelfData, replacing the previous value.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.LocalShelf

class IndexShelfUpdater(private val model: BookViewModel) : suspend (ArrayList<LocalShelf>) -> Unit {
    override suspend fun invoke(p1: ArrayList<LocalShelf>) {
        model.indexShelfData.value = p1
    }
}

/*
 * Holds a read count and, on run, sets it as the model's bookReadCount value from the main thread.
 */
package com.ralteto.booklib.db

class BookViewModelGetBookReadCount(private val model: BookViewModel, private val count: Int) {
    fun run() {
        model.bookReadCount.value = count
    }
}

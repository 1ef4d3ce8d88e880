/*
 * Publishes the end time of a free-reading period to freeEndTime, and uses 0L when no period is
 * given.
 */
package com.ralteto.booklib.db

class BookViewModelGetFreeEndTime(private val model: BookViewModel) {
    fun run(freeDuration: BookFreeDuration?) {
        // A null input becomes 0L, so observers always receive a number.
        if (freeDuration == null) {
            model.freeEndTime.value = 0L
        } else {
            model.freeEndTime.value = freeDuration.endReadTime
        }
    }
}

/*
 * Writes the given flag into the haveHistory LiveData through the synchronous value setter.
 */
package com.ralteto.booklib.db

internal suspend fun BookViewModel.setHaveHistory(isHistory: Boolean) {
    haveHistory.value = isHistory
}

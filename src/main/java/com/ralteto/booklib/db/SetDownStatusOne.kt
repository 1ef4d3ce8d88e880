/*
 * Sets the view model's downStatus LiveData to 1 through the synchronous value setter.
 */
package com.ralteto.booklib.db

internal suspend fun BookViewModel.setDownStatusOne() {
    downStatus.value = 1
}

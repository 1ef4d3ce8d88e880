/*
 * Sets downStatus to 0 exactly as setDownStatusZero does, via the synchronous value setter.
 */
package com.ralteto.booklib.db

internal suspend fun BookViewModel.setDownStatusZeroAgain() {
    downStatus.value = 0
}

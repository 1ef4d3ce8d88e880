/*
 * Sends true to addToGroupLive observers; it must be called on the main thread.
 */
package com.ralteto.booklib.db

fun BookViewModel.addToGroup() {
    addToGroupLive.value = true
}

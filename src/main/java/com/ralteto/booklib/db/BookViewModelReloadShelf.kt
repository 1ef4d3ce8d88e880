/*
 * Tells observers of the view model to reload the shelf data.
 */
package com.ralteto.booklib.db

internal fun BookViewModel.signalShelfReload() {
    // setValue must run on the main thread, and setting true again still notifies observers.
    this.reloadShelfData.value = true
}

/*
 * Publishes a chapter list to downChapter; setting value needs the main thread.
 */
package com.ralteto.booklib.db

fun BookViewModel.addCatalogue(list: List<BookChapter>) {
    downChapter.value = list
}

/*
 * Callable factory that produces a new LiveData for chapter lists, with no value, each time.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

object BookChapterFactory : () -> MutableLiveData<List<BookChapter>> {
    override fun invoke(): MutableLiveData<List<BookChapter>> {
        return MutableLiveData()
    }

}

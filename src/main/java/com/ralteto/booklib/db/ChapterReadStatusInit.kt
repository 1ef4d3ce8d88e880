/*
 * Supplies a new MutableLiveData whose ChapterReadStatus value may be null, once per call.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object ChapterReadStatusInit : () -> MutableLiveData<ChapterReadStatus?> {
    override fun invoke(): MutableLiveData<ChapterReadStatus?>  = MutableLiveData()
}

/*
 * Creates a separate, initially empty MutableLiveData for LocalShelf lists on every call, so two
 * callers never get the same holder.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

import com.ralteto.booklib.bean.LocalShelf

object BookViewModelIndexShelfData : () -> MutableLiveData<List<LocalShelf>> {
    override fun invoke(): MutableLiveData<List<LocalShelf>> {
        return MutableLiveData()
    }
}

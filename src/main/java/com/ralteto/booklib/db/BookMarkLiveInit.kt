/*
 * Creates a new MutableLiveData for a list of GroupEntity, with no value set, on each invocation.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import com.ralteto.booklib.bean.GroupEntity

internal object BookMarkLiveInit : () -> MutableLiveData<List<GroupEntity>> {
    override fun invoke(): MutableLiveData<List<GroupEntity>>  = MutableLiveData()
}

/*
 * Creates an empty live data holder for SyncShelfData.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import com.ralteto.booklib.bean.SyncShelfData
import kotlin.jvm.functions.Function0

// Initializer for BookViewModel's syncShelfLive live data.
internal object SyncShelfLiveDataProvider : Function0<MutableLiveData<SyncShelfData>> {
    /**
     * Each call makes a new instance that holds null until a value is set or posted.
     */
    override fun invoke(): MutableLiveData<SyncShelfData> = MutableLiveData()
}

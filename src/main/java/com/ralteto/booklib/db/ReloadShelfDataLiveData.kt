package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

// Initializer for BookViewModel's reloadShelfData live data.
internal object ReloadShelfDataLiveData : Function0<MutableLiveData<Boolean>> {
    /**
     * No initial value; observers see nothing until a reload is signalled.
     */
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}

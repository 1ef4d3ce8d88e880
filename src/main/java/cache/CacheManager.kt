package cache

import app.ui2.SpUtils
import com.tencent.mmkv.MMKV

/** The app's store of small cached values (the search history), kept in MMKV. */
class CacheManager private constructor() {
    val mmkv: MMKV get() = SpUtils.getMmkv()

    companion object {
        val instance by lazy { CacheManager() }
    }
}

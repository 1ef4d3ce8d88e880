/*
 * Initializes MMKV storage under the app's files directory at startup, then saves a fresh
 * read-time record starting at zero when the cached mark time is not valid.
 */
package com.jallenia.novel

import android.content.Context
import androidx.startup.Initializer
import com.jallenia.novel.bean.ReadTimeBean
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import unnamed.AppCache
import unnamed.TimeUtils

class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context, context.filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelInfo)
        // 初始化readTime
        if (!TimeUtils.isValid(AppCache.get().markTime)) {
            AppCache.save(ReadTimeBean(0, System.currentTimeMillis()))
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializer has to run first, so the dependency list stays empty.
        return mutableListOf()
    }
}

/*
 * Declares access to a KoinApplication. The nested accessor reads the global Koin container and
 * fails, rather than returning null, when none has been started.
 */
package app.koin

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

interface KoinApplicationHolder {
    fun getApplication(): KoinApplication

    object KoinApplicationAccessor {
        @JvmStatic
        fun getOrThrow(): KoinApplication {
            val container = GlobalContext.getKoinApplicationOrNull()
            // Throws IllegalStateException when GlobalContext holds no container yet.
            return container ?: error("KoinApplication has not been started")
        }
    }
}

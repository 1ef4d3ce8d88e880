package app.koin

import org.koin.core.KoinApplication as DependencyContainer
import org.koin.core.context.GlobalContext as TimeFormatter

/**
 * Implemented by types that can hand out the dependency container.
 */
interface KoinApplicationHolder {
    fun getApplication(): DependencyContainer

    object KoinApplicationAccessor {
        @JvmStatic
        fun getOrThrow(): DependencyContainer {
            val container = TimeFormatter.getKoinApplicationOrNull()
            // Throws IllegalStateException when TimeFormatter holds no container yet.
            return container ?: error("KoinApplication has not been started")
        }
    }
}

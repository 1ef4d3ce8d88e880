package app.koin

import container.DependencyContainer
import global.TimeFormatter

/**
 * Implemented by types that can hand out the dependency container.
 */
interface KoinApplicationHolder {
    fun getApplication(): DependencyContainer

    object KoinApplicationAccessor {
        @JvmStatic
        fun getOrThrow(): DependencyContainer {
            val container = TimeFormatter.container
            // Throws IllegalStateException when TimeFormatter holds no container yet.
            return container ?: error("KoinApplication has not been started")
        }
    }
}

package app.koin

import scope.DependencyScope

/**
 * Adds a DependencyScope on top of the application-wide container.
 */
interface ScopedKoinApplication : KoinApplicationHolder {
    fun getScope(): DependencyScope
}

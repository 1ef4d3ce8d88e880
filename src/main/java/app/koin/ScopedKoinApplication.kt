package app.koin

import org.koin.core.scope.Scope as DependencyScope

/**
 * Adds a DependencyScope on top of the application-wide container.
 */
interface ScopedKoinApplication : KoinApplicationHolder {
    fun getScope(): DependencyScope
}

package app.koin

import org.koin.core.scope.Scope

/**
 * Adds a Scope on top of the application-wide container.
 */
interface ScopedKoinApplication : KoinApplicationHolder {
    fun getScope(): Scope
}

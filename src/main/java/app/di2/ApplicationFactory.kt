/*
 * Koin definition function that ignores the scope and the parameters and returns the stored
 * context cast to Application.
 */
package app.di2

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationFactory(private val context: Context) : Function2<Scope, ParametersHolder, Application> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Application {
        // Throws ClassCastException when the context given to the constructor is not an
        // Application.
        return context as Application
    }
}

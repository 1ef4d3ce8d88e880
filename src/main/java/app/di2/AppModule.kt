/*
 * Registers, in a Koin module, one shared definition that returns the given App as an Application
 * and also resolves it when a Context is requested.
 */
package app.di2

import android.app.Application
import android.content.Context
import com.jallenia.novel.App
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind

class AppModule(app: App) : Function1<Module, Unit> {
    private val context: Context = app
    override fun invoke(module: Module) {
        val create: Function2<Scope, ParametersHolder, Application> =
            ApplicationFactory(
                context
            )
        module.single(definition = create) bind Context::class
    }
}

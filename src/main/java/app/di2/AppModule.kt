package app.di2

import android.app.Application
import android.content.Context
import com.jallenia.novel.App
import g7.a_2 as Module
import h7.a_2 as ParameterHolder
import k7.c_2 as Scope

class AppModule(app: App) : Function1<Module, Unit> {
    /**
     * The App is kept only as a Context; ApplicationFactory casts it back to Application on each
     * call.
     */
    private val context: Context = app
    override fun invoke(module: Module) {
        val create: Function2<Scope, ParameterHolder, Application> =
            ApplicationFactory(
                context
            )
        val kind = c7.c_2.Singleton
        val definition = c7.a_2(
            j7.c_2.e,
            Application::class,
            create,
            kind
        )
        val instanceFactory = e7.e_2(definition)
        module.a(
            instanceFactory
        )
        if (module.a) {
            module.c.add(instanceFactory)
        }
        definition.f = w4.p_2.K(android.content.Context::class, definition.f)
        // The same instanceFactory is also stored in d, under a key built from Context::class, so
        // one factory serves both types.
        module.d.put(b7.a_2.p(android.content.Context::class, null, definition.a_5), instanceFactory)
    }
}

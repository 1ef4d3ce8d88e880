package app.ui2

import android.app.Application
import android.content.Context

/**
 * The application context, for code that has none at hand. The application class sets [context] in onCreate.
 * The other members are the shapes its callers ask for it by.
 */
object AppContextHolder {
    lateinit var context: Context

    @get:JvmName("application")
    val application: Application get() = context.applicationContext as Application
    val applicationProvider get() = Holder
    val contextProvider get() = Holder

    fun get(): Context = context
    fun getApplication(): Application = application

    object Holder {
        fun get(): Context = context
        fun getContext(): Context = context
        fun getApplication(): Application = application
        operator fun invoke(): Context = context
    }

    object ApplicationProvider {
        fun getApplication(): Application = application
    }
}

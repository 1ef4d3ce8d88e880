package com.jallenia.novel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.ad.loader.BusinessIdLifecycleCallbacks
import app.di.AppModules
import app.di2.AppModule
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.dsl.module
import ui.dialog.NetworkStateMonitor

/** The application: context holders, Koin with the settings in assets/koin.properties, lifecycle and network watchers. */
class App : Application() {

    companion object {
        lateinit var globalContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = this
        startKoin {
            androidFileProperties()
            modules(module(moduleDeclaration = AppModule(this@App)), AppModules.appModule)
        }
        registerActivityLifecycleCallbacks(BusinessIdLifecycleCallbacks())
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(NetworkStateMonitor)
    }
}

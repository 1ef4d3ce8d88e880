package app.data

/** The local data source registered in app.di.AppModules (nothing reads it yet). */
class LocalRepository

/** The remote data source registered in app.di.AppModules (nothing reads it yet). */
class RemoteRepository

/** The settings source registered in app.di.AppModules (nothing reads it yet). */
class SettingsRepository

package app.manager

/** The data manager registered in app.di.AppModules (nothing reads it yet). */
class DataManager

/*
 * Exception with a fixed message saying an application has already started.
 */
package app.error

class AlreadyStartedException : Exception("A Koin Application has already been started")

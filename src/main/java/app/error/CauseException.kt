/*
 * Exception that carries a message together with the exception that caused it.
 */
package app.error

class CauseException(msg: String, e:Exception) : Exception(msg, e)

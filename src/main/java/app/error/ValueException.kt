/*
 * Exception holding only the given message, with no cause.
 */
package app.error

class ValueException(msg: String) : Exception(msg)

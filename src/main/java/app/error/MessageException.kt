/*
 * Exception that carries only the given message and no cause.
 */
package app.error

class MessageException(msg: String) : Exception(msg)

/*
 * Plain exception holding only a message, with no cause attached.
 */
package app.error

class StateException(msg: String) : Exception(msg)

/*
 * Exception built from a single string used as its message.
 */
package app.error

class NameException(s: String): Exception(s)

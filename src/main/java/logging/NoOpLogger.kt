/*
 * A Logger at level NONE whose write discards every message.
 */
package logging

class NoOpLogger : Logger(Level.NONE) {

  override fun write(level: Level, msg: String) {}
}

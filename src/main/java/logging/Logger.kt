package logging

abstract class Logger(
  val level: Level
) {

  /**
   * Log a debug [msg].
   */
  fun debug(msg: String) = log(Level.DEBUG, msg)

  /**
   * Levels compare by order, so a logger passes its own level and every level above it.
   */
  fun isEnabled(level: Level): Boolean = this.level <= level

  /**
   * Log a [msg] at [level] when [isEnabled] allows that level.
   */
  fun log(level: Level, msg: String) {
    if (isEnabled(level)) {
      write(level, msg)
    }
  }

  abstract fun write(level: Level, msg: String)
}

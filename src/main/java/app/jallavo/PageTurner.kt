package app.jallavo

/**
 * What a page animation asks of the pages: turn forward or back, or undo an unfinished turn.
 */
interface PageTurner {
    /** Turns back one page; false when there is none. */
    fun movePrevious(): Boolean

    fun rollbackPage()

    /** Turns forward one page; false when there is none. */
    fun hasNext(): Boolean
}

/*
 * Contract for a page-loading job that can be started, paused, resumed, cancelled and checked for
 * activity.
 */
package app.flip

interface PageLoadJob {
    fun start()
    fun cancel()
    fun pause()
    fun resume()
    fun isActive(): Boolean
}

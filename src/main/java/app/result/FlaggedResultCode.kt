/*
 * Result code derived from a flag: -99 when flagged, otherwise -100.
 */
package app.result

interface FlaggedResultCode : ResultCode{
    fun isFlagged(): Boolean

    override fun code(): Int = if(isFlagged()) -99 else -100
}

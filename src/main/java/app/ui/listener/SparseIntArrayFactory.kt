/*
 * Singleton function that returns a new, empty SparseIntArray on every call.
 */
package app.ui.listener

import android.util.SparseIntArray

object SparseIntArrayFactory : () -> SparseIntArray {
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}

/*
 * Supplies, on each call, the coroutine scope tied to the app process's lifecycle, for launching
 * report work.
 */
package app.ad.report

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

object LifecycleScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}

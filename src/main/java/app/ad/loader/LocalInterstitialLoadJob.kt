/*
 * A suspending job run in a coroutine scope: it loads through the given loader and, on success,
 * passes the ad to onLoaded and then renders it with the listener; on LoadError only onFailed
 * runs. The ad must be a PlaceholderAdWrapper, and the cast throws otherwise.
 */
package app.ad.loader

import android.app.Activity
import app.ad.interstitial.PlaceholderAdWrapper
import kotlinx.coroutines.CoroutineScope

/** Loads a local interstitial ad and renders it; a failed load goes to onFailed. */
class LocalInterstitialLoadJob(
    private val activity: Activity,
    private val loader: AdLoader,
    private val listener: AdCallback,
    private val renderer: AdRenderer,
    private val onFailed: () -> Unit,
    private val onLoaded: (PlaceholderAdWrapper) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = loader.load(activity)) {
            is LoadResult.LoadSuccess -> (result.ad as PlaceholderAdWrapper).let {
                // onLoaded runs before render, so the caller holds the ad before any render
                // callback fires.
                onLoaded(it)
                renderer.render(it, listener)
            }
            is LoadResult.LoadError -> onFailed()
        }
    }
}

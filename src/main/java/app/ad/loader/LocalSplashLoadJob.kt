/*
 * A suspending job: it loads a splash through the given loader; on success onLoaded gets the ad,
 * then the renderer shows it with the listener, and a LoadError runs onFailed only. Any ad other
 * than a SplashAdWrapper makes the cast throw.
 */
package app.ad.loader

import android.app.Activity
import app.splash.SplashAdWrapper
import kotlinx.coroutines.CoroutineScope

/** Loads a local splash ad and renders it; a failed load goes to onFailed. */
class LocalSplashLoadJob(
    private val activity: Activity,
    private val loader: AdLoader,
    private val listener: AdCallback,
    private val renderer: AdRenderer,
    private val onFailed: () -> Unit,
    private val onLoaded: (SplashAdWrapper) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = loader.load(activity)) {
            is LoadResult.LoadSuccess -> (result.ad as SplashAdWrapper).let {
                // The caller gets the ad before rendering starts.
                onLoaded(it)
                renderer.render(it, listener)
            }
            is LoadResult.LoadError -> onFailed()
        }
    }
}

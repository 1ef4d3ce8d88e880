/*
 * Loads one ad with the given loader. On success it casts the ad to FullScreenVideoAdWrapper,
 * passes it to onLoaded and then renders it with the listener. On error only onFailed runs.
 * Because the class is a suspend (CoroutineScope) -> Unit, it can be passed directly to launch.
 */
package app.ad.loader

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import app.ad.interstitial.FullScreenVideoAdWrapper

class InterstitialLoadJob(
    private val activity: Activity,
    private val loader: AdLoader,
    private val listener: AdCallback,
    private val presenter: AdRenderer,
    private val onFailed: () -> Unit,
    private val onLoaded: (FullScreenVideoAdWrapper) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // 加载广告
        when (val result = loader.load(activity)) {
            is LoadResult.LoadSuccess -> {
                // The cast throws if the loader yields any other ad type. onLoaded runs before
                // render, so the caller already holds the ad when rendering starts.
                val shown = result.ad as FullScreenVideoAdWrapper
                // 保存广告到外部
                this.onLoaded(shown)
                // 展示广告
                presenter.render(shown, listener)
            }

            is LoadResult.LoadError -> {
                onFailed()
            }
        }
    }
}

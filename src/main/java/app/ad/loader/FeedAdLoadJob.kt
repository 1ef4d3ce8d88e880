/*
 * Loads one ad with the given loader. On success it casts the ad to ToutFeedAd, passes it to
 * onLoaded and then renders it with the listener. On error only onFailed runs. Because the class
 * is a suspend (CoroutineScope) -> Unit, it can be passed directly to launch.
 */
package app.ad.loader

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import eltatra.ToutFeedAd

class FeedAdLoadJob(
    private val activity: Activity,
    private val loader: AdLoader,
    private val listener: AdCallback,
    private val presenter: AdRenderer,
    private val onFailed: () -> Unit,
    private val onLoaded: (ToutFeedAd) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()
    suspend fun load() {
        // 加载广告
        when (val result = loader.load(activity)) {
            is LoadResult.LoadSuccess -> {
                // The cast throws if the loader yields any other ad type, so the loader must
                // produce ToutFeedAd instances.
                val shown = result.ad as ToutFeedAd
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

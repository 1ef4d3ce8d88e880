package app.ad.loader

import android.app.Activity
import eltatra.ToutFeedAd

class FeedAdLoadJob(
    private val loader: AdLoader,
    private val activity: Activity,
    private val onLoaded: (ToutFeedAd) -> Unit,
    private val presenter: AdPresenter,
    private val listener: AdListener,
    private val onFailed: () -> Unit
) {
    suspend fun load() {
        // 加载广告
        when (val result = loader.load(activity)) {
            is LoadResult.LoadSuccess<out Ad> -> {
                // This cast is unchecked: a success carrying another Ad type throws
                // ClassCastException before onLoaded or render runs.
                val shown = result.ad as ToutFeedAd
                // 保存广告到外部
                this.onLoaded(shown)
                // 展示广告
                presenter.render(shown, listener)
            }

            is LoadResult.LoadFailure -> {
                // On failure only onFailed runs, and render is never called.
                onFailed()
            }
        }
    }
}

/*
 * Loads a splash ad. On error it calls onFailure without the code. On success it casts the ad to
 * CsjSplashAdWrapper, reports it through onLoaded, and then passes it with the listener to the
 * renderer.
 */
package app.ad.loader

import android.app.Activity
import app.splash.CsjSplashAdWrapper

suspend fun startSplashAdCoroutine(loader:AdLoader, activity: Activity,
                           onLoaded:(Ad)->Unit,
                           render: AdRenderer, listener:AdCallback,
                           onFailure:()->Unit){
    when(val result = loader.load(activity)){
        is LoadResult.LoadError -> {
            onFailure()
        }
        is LoadResult.LoadSuccess -> {
            val ad = result.ad as CsjSplashAdWrapper
            onLoaded(ad)
            render.render(ad,listener)
        }
    }
}

/*
 * Loads a reward ad. On success it casts the ad to TtRewardAd and hands it, with the listener, to
 * the renderer. A load error with code 200 calls onClosed, and any other code calls onError.
 */
package app.ad.loader

import android.app.Activity
import reward.TtRewardAd

suspend fun startRewardAdCoroutine(loader: AdLoader, activity: Activity,
                           render: AdRenderer, listener: AdCallback,
                           onClosed:()->Unit, onError:(code:Int)->Unit){
    when(val result = loader.load(activity) ){
        is LoadResult.LoadError ->{
            if(result.code == 200){
                onClosed()
            } else {
                onError(result.code)
            }
        }
        is LoadResult.LoadSuccess -> render.render(result.ad as TtRewardAd,listener)
    }
}

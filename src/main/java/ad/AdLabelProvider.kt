/*
 * Supplies the app id and each ad slot id to the ad layer by reading it straight from AppConfig;
 * prepare() does nothing, so no setup call is required first.
 */
package ad

import app.adapi.AdIdSource
import app.ui2.AppConfig

class AdLabelProvider : AdIdSource {
    override fun rewardAdId(): String = AppConfig.rewardAd

    override fun fullAdId(): String = AppConfig.fullAd

    override fun appId(): String = AppConfig.appId

    override fun splashAdId(): String = AppConfig.splashAd

    override fun feedAdId(): String = AppConfig.feedAd

    override fun interstitialAdId(): String = AppConfig.interstitialAd

    override fun prepare() {
    }
}

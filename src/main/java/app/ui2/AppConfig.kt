/*
 * Holds the app's settings as one object whose values are read once, the first time it is touched.
 * Most values come from Koin properties, so Koin must be started and its properties loaded before
 * first access, and later changes are not seen. Missing properties fall back to an empty string,
 * except the show flags: they fall back to "1", and showOneKeyLogin falls back to "0". The channel
 * is fetched from a Koin-registered ChannelProvider. deviceTags is a new random UUID for each
 * process, so it changes on every launch.
 */
package app.ui2

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import android.os.Build
import channel.ChannelProvider
import java.util.UUID

/**
 * 应用配置
 */
object AppConfig : KoinComponent {

    val host: String = getKoin().getProperty("host", "")
    val requestKey: String = getKoin().getProperty("requestKey", "")
    val projectId: String = getKoin().getProperty("projectId", "")
    val appClient: String = getKoin().getProperty("appClient", "")
    val policyUrl: String = getKoin().getProperty("policyUrl", "")
    val serviceUrl: String = getKoin().getProperty("serviceUrl", "")
    val memberUrl: String = getKoin().getProperty("memberUrl", "")
    val autoRenewalUrl: String = getKoin().getProperty("autoRenewalUrl", "")
    val gdMapKey: String = getKoin().getProperty("gdMapKey", "")
    val oneKeyLoginSecret: String = getKoin().getProperty("oneKeyLoginSecret", "")
    val wxAppId: String = getKoin().getProperty("wxAppId", "")
    /**
     * A getter that returns wxAppId on each read, so both names always give the same value.
     */
    val WX_APP_ID: String get() = wxAppId
    val showPhoneLogin: String = getKoin().getProperty("showPhoneLogin", "1")
    val showWxLogin: String = getKoin().getProperty("showWxLogin", "1")
    val showOneKeyLogin: String = getKoin().getProperty("showOneKeyLogin", "0")
    val showWxPay: String = getKoin().getProperty("showWxPay", "1")
    val showAliPay: String = getKoin().getProperty("showAliPay", "1")
    val channel: String =
        get<ChannelProvider>().channel
    val version: String = "1.3.0"
    val adVersion: String = "V6"
    val appId: String = getKoin().getProperty("appId", "")
    val fullAd: String = getKoin().getProperty("fullAd", "")
    val interstitialAd: String = getKoin().getProperty("interstitialAd", "")
    val splashAd: String = getKoin().getProperty("splashAd", "")
    val feedAd: String = getKoin().getProperty("feedAd", "")
    val rewardAd: String = getKoin().getProperty("rewardAd", "")
    val umengKey: String = getKoin().getProperty("umengKey", "")
    val deviceTags: String = UUID.randomUUID().toString()
    /**
     * Holds Build.MODEL, not Build.BRAND.
     */
    val brand: String = Build.MODEL
}

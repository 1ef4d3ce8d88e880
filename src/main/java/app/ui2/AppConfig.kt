package app.ui2

import app.koin.a_2
import android.os.Build
import channel.ChannelProvider
import java.util.UUID

/**
 * 应用配置
 */
object AppConfig : a_2 {

    /**
     * Every value is read once, when the object is first used. The cast throws if a lookup returns
     * anything but a String.
     */
    val host: String = a_2.a_3.a().c("", "host") as String
    val requestKey: String = a_2.a_3.a().c("", "requestKey") as String
    val projectId: String = a_2.a_3.a().c("", "projectId") as String
    val appClient: String = a_2.a_3.a().c("", "appClient") as String
    val policyUrl: String = a_2.a_3.a().c("", "policyUrl") as String
    val serviceUrl: String = a_2.a_3.a().c("", "serviceUrl") as String
    val memberUrl: String = a_2.a_3.a().c("", "memberUrl") as String
    val autoRenewalUrl: String = a_2.a_3.a().c("", "autoRenewalUrl") as String
    val gdMapKey: String = a_2.a_3.a().c("", "gdMapKey") as String
    val oneKeyLoginSecret: String = a_2.a_3.a().c("", "oneKeyLoginSecret") as String
    val wxAppId: String = a_2.a_3.a().c("", "wxAppId") as String
    /**
     * These flags are strings such as "1" or "0", not booleans.
     */
    val showPhoneLogin: String = a_2.a_3.a().c("1", "showPhoneLogin") as String
    val showWxLogin: String = a_2.a_3.a().c("1", "showWxLogin") as String
    val showOneKeyLogin: String = a_2.a_3.a().c("0", "showOneKeyLogin") as String
    val showWxPay: String = a_2.a_3.a().c("1", "showWxPay") as String
    val showAliPay: String = a_2.a_3.a().c("1", "showAliPay") as String
    /**
     * Taken from the ChannelProvider instance resolved here.
     */
    val channel: String =
        (a_2.a_3.a().a.d.a(null, ChannelProvider::class, null) as ChannelProvider).channel
    /**
     * Fixed in code, not read from configuration.
     */
    val version: String = "1.3.0"
    val adVersion: String = "V6"
    val appId: String = a_2.a_3.a().c("", "appId") as String
    val fullAd: String = a_2.a_3.a().c("", "fullAd") as String
    val interstitialAd: String = a_2.a_3.a().c("", "interstitialAd") as String
    val splashAd: String = a_2.a_3.a().c("", "splashAd") as String
    val feedAd: String = a_2.a_3.a().c("", "feedAd") as String
    val rewardAd: String = a_2.a_3.a().c("", "rewardAd") as String
    val umengKey: String = a_2.a_3.a().c("", "umengKey") as String
    /**
     * A new random UUID for each process, so it is not kept across launches.
     */
    val deviceTags: String = UUID.randomUUID().toString()
    /**
     * Holds Build.MODEL, the device model string.
     */
    val brand: String = Build.MODEL
}

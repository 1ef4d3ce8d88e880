package app.adapi

/** The ad code ids the app hands to the ad SDK. */
interface AdIdSource {
    fun rewardAdId(): String
    fun fullAdId(): String
    fun appId(): String
    fun splashAdId(): String
    fun feedAdId(): String
    fun interstitialAdId(): String
    fun prepare()
}

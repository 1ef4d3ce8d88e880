package app.adapi

/** The app's identity as the ad SDK reports it. */
interface AppInfoSource {
    fun getProjectId(): String
    fun getAppClient(): String
    fun getAppName(): String
    fun getVersion(): String
}

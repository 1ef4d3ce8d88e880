package ui.dialog

import org.koin.core.context.GlobalContext

/**
 * Ad switches of this install, read by [load] from the app's settings (koin.properties): a configured channel,
 * the channel flags and the navigation-bar switch of the splash size. Unset keys leave them off.
 */
object AdConfigFlags {
    class Flag(private val key: String) {
        @Volatile
        private var value = false

        fun get() = value

        fun getOrAwaitValue(): Any = value

        internal fun load() {
            value = setting(key) == "1"
        }
    }

    var channel: String? = null
    val flag001 = Flag("channelFlag001")
    val flag002 = Flag("channelFlag002")
    val flag004 = Flag("channelFlag004")
    val navBarFlag = Flag("navBarFlag")

    fun load() {
        channel = setting("configChannel")
        listOf(flag001, flag002, flag004, navBarFlag).forEach { it.load() }
    }

    private fun setting(key: String): String? = GlobalContext.getOrNull()?.getProperty<String>(key)
}

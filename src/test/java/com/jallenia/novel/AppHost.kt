package com.jallenia.novel

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import androidx.fragment.app.FragmentActivity
import com.jallenia.novel.databinding.ActivityMainBinding
import com.jallenia.novel.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * The host's part of the README's start command: runs the app from its manifest's launcher under Robolectric against the
 * server stand-in, through consent and the splash to the main screen, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun start() {
        val server = StubServer.start(18765)
        try {
            val main = launchToMain()!!
            val binding = main.dataBinding as ActivityMainBinding
            val menu = binding.bottomNavigation.menu
            println("Tabs: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title.toString() })
            println("Page ${binding.viewPager.currentItem}: " + visibleTexts(main.supportFragmentManager.fragments
                .first { it.isResumed && it.view?.isShown == true }.requireView()).joinToString(" | "))
        } finally {
            server.stop()
        }
    }

    companion object {
        fun idle(millis: Long = 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Whether the last launch showed the agreement. */
        var agreementShown = false

        /** Starts the launcher activity; agrees if the agreement is shown; returns the main screen once it is started. */
        fun launchToMain(): MainActivity? {
            val app = RuntimeEnvironment.getApplication()
            // androidx.startup's provider, which the device would start with the app (AppInitializer: MMKV, read time).
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            // The device tells the app's network callback that the network is there, as a phone does on registering.
            val network = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            idle()
            val dialog = (splash as FragmentActivity).supportFragmentManager.findFragmentByTag("agreement") as DialogFragment?
            agreementShown = dialog != null
            dialog?.requireDialog()?.window?.decorView?.findViewById<View>(R.id.btn_agree)?.performClick()
            idle(3000)
            idle(5000)
            val next = shadowOf(splash).nextStartedActivity ?: return null
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle(1000) }
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

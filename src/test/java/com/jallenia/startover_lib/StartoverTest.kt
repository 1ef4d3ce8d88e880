/*
 * Robolectric tests of the startover module as the app boots it. Before each test the
 * androidx-startup initializers run and every registered network callback is told a network is
 * available, and after each test the global Koin context is stopped. The tests cover the main
 * screen, tourist login with and without a stub server, and saving a red-packet reward.
 */
package com.jallenia.startover_lib

import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.startover_lib.net.NetRepository
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubserver.StubServer
import unnamed.AppHolder
import unnamed.SignUtils
import unnamed.TaskListener

/** The startover module's screens and tourist login as the app (com.jallenia.novel.App) sets them up. */
@RunWith(RobolectricTestRunner::class)
class StartoverTest {

    @Before
    fun setUp() {
        // Creating the provider under this authority runs the androidx-startup initializers as an
        // app launch would, before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        // The device is online: the system tells the app's network callbacks (App registers NetworkStateMonitor).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // When no network is active, a new shadow Network with netId 1 is passed so onAvailable is
        // not handed null.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun mainScreenShowsItsLayout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Data binding tags a bound layout's root "layout/<name>_0", so this checks that
        // activity_main was inflated through its binding.
        assertEquals("layout/activity_main_0", activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag)
    }

    @Test
    fun touristLoginReachesTheServerAndFailsWithoutIt() = runBlocking {
        // Up to 120 tries 500 ms apart, about a minute, for the default port to come free; if
        // every try fails the result is null and !! fails the test.
        val server = (1..120).firstNotNullOfOrNull { runCatching { StubServer.start(StubServer.DEFAULT_PORT) }.getOrElse { Thread.sleep(500); null } }!!
        // finally stops the server even when the call throws, so the second call finds nothing
        // listening and must come back as Result.Error rather than throw.
        val result = try { NetRepository().doRingGetRingInfo(hashMapOf()) } finally { server.stop() }
        assertTrue((result as Result.Success).data.token.isNotEmpty())
        assertTrue(NetRepository().doRingGetRingInfo(hashMapOf()) is Result.Error)
    }

    @Test
    fun aRewardGoesToTodayAndItsHistoryAndLeavingReportsTheTask() {
        val activity = Robolectric.buildActivity(RedPacketActivity::class.java).get()
        // updateViews, run after saving, ends on the list adapter the screen never gets
        assertThrows(UninitializedPropertyAccessException::class.java) { activity.saveRewardHistory() }
        // The throw comes after saving, so today's record and the history already hold the one
        // 10.0 reward.
        val days = SignUtils.getSignDataList()
        val today = SignUtils.getTodaySignBean(days)!!
        assertEquals(1, today.signCount)
        assertEquals(10.0, today.awardSize, 0.0)
        assertEquals(listOf(10.0), SignUtils.getSignRewardHistoryList()!!.map { it.price })
        assertEquals(9.0, SignUtils.calculateTodaySignReward(days), 0.0)

        val finished = mutableListOf<TaskType>()
        // Replacing the listener before finish() captures the report, and exactly one RED_PACKET
        // is expected.
        AppHolder.listener = TaskListener { finished += it }
        activity.finish()
        assertEquals(listOf(TaskType.RED_PACKET), finished)
    }
}

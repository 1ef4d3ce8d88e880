package com.jallenia.startover_lib

import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.jallenia.startover_lib.net.NetRepository
import com.jallenia.startover_lib.net.Result
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.RedPacketRuleActivity
import com.jallenia.startover_lib.taskchain.TaskType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import unnamed.AppHolder
import unnamed.SignUtils
import unnamed.TaskListener

@RunWith(RobolectricTestRunner::class)
class StartoverTest {

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun mainScreenShowsItsLayout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("layout/activity_main_0", activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag)
    }

    /** Both screens read the host's config in onCreate, which no host of this app sets. */
    @Test
    fun redPacketScreensStopOnTheUnsetHostConfig() {
        for (screen in listOf(RedPacketActivity::class.java, RedPacketRuleActivity::class.java)) {
            val e = assertThrows(UninitializedPropertyAccessException::class.java) { Robolectric.buildActivity(screen).setup() }
            assertEquals("lateinit property config has not been initialized", e.message)
        }
    }

    @Test
    fun aRewardGoesToTodayAndItsHistoryAndLeavingReportsTheTask() {
        val activity = Robolectric.buildActivity(RedPacketActivity::class.java).get()
        // updateViews, run after saving, ends on the list adapter the screen never gets
        assertThrows(UninitializedPropertyAccessException::class.java) { activity.saveRewardHistory() }
        val days = SignUtils.getSignDataList()
        val today = SignUtils.getTodaySignBean(days)!!
        assertEquals(1, today.signCount)
        assertEquals(10.0, today.awardSize, 0.0)
        assertEquals(listOf(10.0), SignUtils.getSignRewardHistoryList()!!.map { it.price })
        assertEquals(9.0, SignUtils.calculateTodaySignReward(days), 0.0)

        val finished = mutableListOf<TaskType>()
        AppHolder.listener = TaskListener { finished += it }
        activity.finish()
        assertEquals(listOf(TaskType.RED_PACKET), finished)
    }

    @Test
    fun touristLoginReachesTheServerAndFailsWithoutIt() = runBlocking {
        val server = StubServer.start(18765)
        val result = try { NetRepository().doRingGetRingInfo(hashMapOf()) } finally { server.stop() }
        assertTrue((result as Result.Success).data.token.isNotEmpty())
        assertTrue(NetRepository().doRingGetRingInfo(hashMapOf()) is Result.Error)
    }
}

package com.jallenia.startover_lib

import android.app.Application
import app.ui2.AppContextHolder
import channel.ChannelProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.RedPacketRuleActivity
import com.jallenia.startover_lib.taskchain.TaskType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import ui.dialog.NetworkStateMonitor
import unnamed.AppHolder
import unnamed.SignUtils
import unnamed.TaskListener

/** The red packet screens (apart from StartoverTest while the ad bridge they open with is out of the build). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet: its start steps are done in setUp
class RedPacketTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin {
            androidContext(app)
            androidFileProperties()
            modules(module { single<ChannelProvider> { object : ChannelProvider {
                override fun resolveChannel() = "001"
                override fun getChannel() = "001"
            } } })
        }
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelInfo)
        NetworkStateMonitor.onAvailable(ShadowNetwork.newInstance(1))
    }

    @After
    fun tearDown() {
        stopKoin()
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
}

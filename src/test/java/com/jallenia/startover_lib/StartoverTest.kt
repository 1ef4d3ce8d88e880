package com.jallenia.startover_lib

import android.view.ViewGroup
import android.app.Application
import app.ui2.AppContextHolder
import channel.ChannelProvider
import com.jallenia.startover_lib.net.NetRepository
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import ui.dialog.NetworkStateMonitor
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet: its start steps are done in setUp
class StartoverTest {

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
        NetworkStateMonitor.onAvailable(ShadowNetwork.newInstance(1))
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

    @Test
    fun touristLoginReachesTheServerAndFailsWithoutIt() = runBlocking {
        val server = StubServer.start(18765)
        val result = try { NetRepository().doRingGetRingInfo(hashMapOf()) } finally { server.stop() }
        assertTrue((result as Result.Success).data.token.isNotEmpty())
        assertTrue(NetRepository().doRingGetRingInfo(hashMapOf()) is Result.Error)
    }
}

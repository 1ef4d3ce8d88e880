package com.jallenia.startover_lib

import android.view.ViewGroup
import com.jallenia.startover_lib.net.NetRepository
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartoverTest {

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

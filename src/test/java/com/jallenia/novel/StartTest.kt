package com.jallenia.novel

import com.jallenia.novel.AppHost.Companion.idle
import com.jallenia.novel.AppHost.Companion.launchToMain
import androidx.startup.InitializationProvider
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.jallenia.novel.databinding.ActivityMainBinding
import com.jallenia.novel.ui.activity.FrontActivity
import com.jallenia.novel.ui.fragment.BookCategoryFragment
import com.jallenia.novel.ui.fragment.BookShelfFragment
import com.jallenia.novel.ui.fragment.BookStoreFragment
import com.jallenia.novel.ui.fragment.MineFragment
import com.jallenia.novel.ui.fragment.RewardFragment
import com.jallenia.novel.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(18765)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstLaunchAsksConsentThenReachesTheMainScreenAndASecondLaunchSkipsIt() {
        val main = launchToMain()
        assertTrue(AppHost.agreementShown)
        assertNotNull(main)
        val binding = main!!.dataBinding as ActivityMainBinding
        assertEquals(5, binding.bottomNavigation.menu.size())
        assertEquals(1, binding.viewPager.currentItem)
        // Consent is kept: a second cold start goes straight through the splash.
        assertNotNull(launchToMain())
        assertFalse(AppHost.agreementShown)
    }

    @Test
    fun eachBottomItemShowsItsPage() {
        val main = launchToMain()!!
        val binding = main.dataBinding as ActivityMainBinding
        val pages = listOf(BookShelfFragment::class, BookStoreFragment::class, RewardFragment::class, BookCategoryFragment::class, MineFragment::class)
        // Each tab switch puts the interstitial's placeholder over the screen, once per tab until the app comes back.
        val content = main.findViewById<android.view.ViewGroup>(android.R.id.content)
        fun select(index: Int) {
            binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(index).itemId
            idle(500)
        }
        for ((index, page) in pages.withIndex()) {
            val shown = content.childCount
            select(index)
            assertEquals(index, binding.viewPager.currentItem)
            assertTrue(main.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed })
            assertEquals(shown + 1, content.childCount)
        }
        select(0)
        assertEquals(1 + pages.size, content.childCount)
    }

    // A sandbox (class loader) of its own, as a new process: androidx.startup starts ProcessLifecycleOwner once a class
    // loader, with the first test's Application there, and it counts that Application's activities only.
    @Test
    @Config(instrumentedPackages = ["androidx.lifecycle"])
    fun backFromTheBackgroundTheHotStartSplashShowsAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        AdLocalCache.setPrivacyAgree(true) // a user who consented on the first start
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        // The tab switch shows the interstitial once per tab: going to the shelf and back shows it for both.
        val binding = main.get().dataBinding as ActivityMainBinding
        val content = main.get().findViewById<android.view.ViewGroup>(android.R.id.content)
        fun select(index: Int) {
            binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(index).itemId
            idle(500)
        }
        select(0)
        select(1)
        val shown = content.childCount
        while (shadowOf(app).nextStartedActivity != null) continue
        main.pause().stop()
        idle(1000)
        main.restart().resume()
        val front = shadowOf(app).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, front.component!!.className)
        val splash = Robolectric.buildActivity(FrontActivity::class.java, front).setup()
        idle(3000)
        idle(5000)
        assertTrue(splash.get().isFinishing)
        // Back in front, the tab switch shows it again.
        select(0)
        assertEquals(shown + 1, content.childCount)
    }
}

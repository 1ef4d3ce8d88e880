/*
 * Runs the app's ad flows under Robolectric against a StubServer on port 18765: reward video, feed
 * ad, splash consent, splash render failure on cold and hot start, and delivery of an ad image.
 * Each test builds an activity, starts a load through AdLoaders, SQAdBridge or a launcher, idles
 * the main looper so the posted callbacks run, and then counts how often each callback fired. The
 * server is started per test instance and is stopped, along with Koin, in tearDown. The two
 * render-failure tests install RenderFailingAdNative as a shadow, which turns a successful splash
 * render into a render failure.
 */
package app.ad

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.loader.ActivityRewardListener
import app.ad.loader.AdLoaders
import app.ad.loader.BitmapLoadTarget
import app.ad.loader.PermissionCallback
import app.ad.loader.startRewardAdCoroutine
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.hncj.android.ad.core.CJAdSdk
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.jallenia.ad.SQAdBridge
import java.security.Permission
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import reward.RewardAdLoader
import reward.RewardAdRenderer
import stubserver.StubServer

/** The app's ad code (AdLoaders, the reward and splash packages) running on the ad SDK stand-ins, started by App. */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    /**
     * A bare activity that the ads attach to and show over.
     */
    class HostActivity : AppCompatActivity()

    /** A launcher like SplashActivity: it keeps the consent callback for the test to answer. */
    class LauncherActivity : SplashAdLauncherActivity() {
        /**
         * Set only by showAgreement and null until the launcher asks, so tests idle after setup
         * before dereferencing it.
         */
        var consent: PermissionCallback? = null
        /**
         * Only goToMain sets this, so it tells whether the launcher left for the main screen.
         */
        var mainOpened = false

        /**
         * Shows no dialog; it keeps the callback so a test can grant or deny consent. isFirstTime
         * is ignored.
         */
        override fun showAgreement(callback: PermissionCallback, isFirstTime: Boolean) {
            consent = callback
        }

        override fun goToMain() {
            mainOpened = true
            // The launcher ends as it would on leaving for the main screen.
            finish()
        }
    }

    /** The CSJ stand-in, but a splash ad that loads then fails to render. */
    @Implements(TTAdNative::class)
    class RenderFailingAdNative {
        /**
         * Robolectric injects the shadowed TTAdNative here, so the real loader can still be
         * called.
         */
        @field:RealObject
        lateinit var real: TTAdNative

        /**
         * Forwards to TTAdNative's own loadSplashAd with a listener that delegates every callback
         * to the test's listener, except render success, which is reported as onSplashRenderFail
         * with code -1.
         */
        @Implementation
        fun loadSplashAd(slot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeoutMillis: Int) =
            reflector(Loader::class.java, real).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener by listener {
                override fun onSplashRenderSuccess(ad: CSJSplashAd) = listener.onSplashRenderFail(ad, CSJAdError(-1, "render failed"))
            }, timeoutMillis)

        @ForType(TTAdNative::class)
        interface Loader {
            @Direct
            fun loadSplashAd(slot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeoutMillis: Int)
        }
    }

    /**
     * Thrown from checkExit, so a System.exit call becomes an exception carrying its status and
     * does not end the JVM.
     */
    private class ExitRequested(val status: Int) : SecurityException()

    /**
     * JUnit makes a new instance per test, so each test starts its own server on 18765, and
     * tearDown frees the port before the next test.
     */
    private val server = StubServer.start(18765)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Five passes over the main looper's pending tasks, run before any counter is checked.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun rewardVideoGrantsItsRewardAndIsReported() {
        // The SDK must already be set up by the application before any ad is loaded.
        assertTrue(CJAdSdk.isInit())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var shown = 0
        var rewarded = 0
        val errors = ArrayList<Int>()
        // rewarded is bumped both by this listener and by the grant lambda given below, so
        // expecting 1 checks that the reward is counted once in total.
        val listener = ActivityRewardListener(activity, { shown++ }, { rewarded++ }, { errors.add(it) })
        // Uses processScope, the scope the app's own loads run in.
        AdLoaders.processScope.launch {
            startRewardAdCoroutine(RewardAdLoader(), activity, RewardAdRenderer(activity), listener, { rewarded++ }) { errors.add(it) }
        }
        idle()
        assertEquals(1, shown)
        assertEquals(1, rewarded)
        assertTrue(errors.isEmpty())
        // The shown video's CPM report reaches the server.
        fun cpmReport() = server.adReports().firstOrNull { it["path"] == "/adReport/cpm" }
        // Polls up to 50 times at 100 ms, about 5 s, because the report reaches the server after
        // the main-looper work is done.
        repeat(50) { if (cpmReport() == null) Thread.sleep(100) }
        assertEquals("rewardVideo", cpmReport()?.get("adPosition"))
    }

    @Test
    fun feedAdRendersAndGoesOnDislike() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var shown = 0
        var closed = 0
        // Only the show callback (three arguments) and the close callback are counted; the first
        // lambda is left empty.
        AdLoaders.loadFeedAd(activity, container, {}, { _, _, _ -> shown++ }, { closed++ })
        idle()
        assertEquals(1, container.childCount)
        assertEquals(1, shown)
        // The dislike control is found by its view tag; clicking it must remove the ad view and
        // call close exactly once.
        val dislike = container.findViewWithTag<View>("dislike")
        assertNotNull(dislike)
        dislike.performClick()
        idle()
        assertEquals(0, container.childCount)
        assertEquals(1, closed)
    }

    @Test
    fun anAdImageClearedAfterItArrivedIsReturnedOnce() {
        // A 4x4 bitmap is enough, since only identity is compared.
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Glide clears the target when the activity goes, after the image was delivered.
        val loaded = runBlocking {
            // suspendCoroutine's continuation can be resumed only once, so if onLoadCleared
            // resumed it again after onResourceReady, an IllegalStateException would fail the
            // test.
            suspendCoroutine<Bitmap?> { BitmapLoadTarget(it).apply { onResourceReady(image, null); onLoadCleared(null) } }
        }
        assertEquals(image, loaded)
    }

    @Test
    fun splashReachesMainAfterConsent() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // After setup and idling, the launcher is waiting on consent and has not left.
        assertFalse(activity.mainOpened)
        // Grants consent through the kept callback. Afterwards privacy must be stored as agreed,
        // the splash finished exactly once, and main opened.
        activity.consent!!.requestPermission { }
        idle()
        assertTrue(AdLocalCache.isPrivacyAgree())
        assertEquals(1, activity.splashViewModel().finishCount)
        assertTrue(activity.mainOpened)
    }

    @Test
    @Config(shadows = [RenderFailingAdNative::class], instrumentedPackages = ["com.bytedance.sdk.openadsdk"])
    fun splashWhoseRenderFailsEnds() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var closed = 0
        // The last lambda is the close callback, which must run exactly once after the render
        // fails.
        AdLoaders.loadSplashAd(activity, container, true, {}, {}) { closed++ }
        idle()
        assertEquals(1, closed)
    }

    @Test
    @Config(shadows = [RenderFailingAdNative::class], instrumentedPackages = ["com.bytedance.sdk.openadsdk"])
    fun hotStartSplashWhoseRenderFailsFinishesOnce() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var finished = 0
        // The finish callback must run exactly once even though the render fails.
        SQAdBridge(activity).startHotLaunchSplash(activity, container) { finished++ }
        // The load runs on an IO thread, so the main looper is idled until its answer is back.
        repeat(20) { Thread.sleep(50); idle() }
        assertEquals(1, finished)
    }

    @Test
    fun refusingConsentEndsTheSplash() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        val previous = System.getSecurityManager()
        // checkExit throws, so the denial's System.exit surfaces as ExitRequested. checkPermission
        // does nothing, so setting the previous manager back in finally is allowed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw ExitRequested(status)
            override fun checkPermission(perm: Permission) {}
        })
        try {
            // Denying consent must call System.exit with status 0.
            val exit = assertThrows(ExitRequested::class.java) { activity.consent!!.onDenied() }
            assertEquals(0, exit.status)
        } finally {
            System.setSecurityManager(previous)
        }
        assertFalse(AdLocalCache.isPrivacyAgree())
        assertFalse(activity.mainOpened)
        // The first view under the content frame, the launcher's own root, must have no children:
        // nothing was shown after the refusal.
        assertEquals(0, (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).childCount)
    }
}

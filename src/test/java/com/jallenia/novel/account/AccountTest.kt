/*
 * Drives the login, account, profile, unregister and sign-out screens under Robolectric while a
 * StubServer answers the app's requests on its default port. Before each test, setUp runs the
 * androidx startup initializers, starts the server, reports the network as available and clears
 * the in-memory user. After each test, tearDown stops the server and Koin so the next test can
 * start both again. Tests act through each activity's binding and then poll with until, which runs
 * the main looper between checks so replies from background threads get delivered. Robolectric
 * records started activities without launching them, so a test takes each intent with nextStarted
 * and builds the activity itself with open.
 */
package com.jallenia.novel.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.ui.activity.BaseInformationActivity
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.LogoutActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.activity.UserInformationActivity
import com.jallenia.novel.ui.activity.VerityCodeActivity
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserSession

/** Login and account screens through the app's own code, against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Started in every setUp and stopped in every tearDown, so no server outlives a test.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored value, because Robolectric builds a new Application for each
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Creates the androidx startup provider under the app's authority, so the initializers
        // registered with it run before any screen opens.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        // Blocks until the default port can be bound, for up to two minutes (see startServer).
        server = startServer()
        // the device is online: the app hears it through the network callback it registered (App)
        val net = app.getSystemService(ConnectivityManager::class.java)
        // Every callback the app registered hears that a network is available; when the shadowed
        // manager reports no active network, a new shadow network with id 1 is passed instead.
        shadowOf(net).networkCallbacks.forEach { it.onAvailable(net.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        // Drops any user cached in memory, so a login from an earlier test is not seen here.
        UserSession.currentUser = null
    }

    @After
    fun tearDown() {
        // Frees the port for the next test's startServer.
        server.stop()
        // Ends the global Koin context, so the next test's application can start Koin again.
        stopKoin()
    }

    /** The app's host setting names this port; other test runs on the machine may hold it for a while. */
    private fun startServer(): StubServer {
        // 120_000 ms with a 500 ms pause between tries allows about 240 attempts.
        val end = System.currentTimeMillis() + 120_000
        while (true) try {
            return StubServer.start(StubServer.DEFAULT_PORT)
        } catch (e: RuntimeException) {
            // After the deadline the last bind failure is rethrown, so the test fails with that
            // error instead of looping forever.
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(500)
        }
    }

    /**
     * Polls cond for up to 10 seconds, running queued main-looper tasks and sleeping 20 ms between
     * checks so work on other threads can post its results; on timeout check throws
     * IllegalStateException with what and the latest toast, which usually carries the app's error
     * message.
     */
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${toast()})" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the condition holds, so main-thread follow-ups such as a finish or a
        // toast are done before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The latest toast's text: ToastUtils2 sets it, blankj's ToastUtils (BaseActivity.showToast) puts it in the toast's view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: (t.view as? android.view.ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
                ?.filterIsInstance<android.widget.TextView>()?.firstOrNull()?.text?.toString()
            ?: (t.view as? android.widget.TextView)?.text?.toString()
    }

    /**
     * Removes the intent from the shadow's queue, so each call returns the next started intent, or
     * null once none are left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * setup() takes the activity through create, start, resume and visible; without an intent, a
     * plain one naming cls is used.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** A user the server knows, kept where the app keeps it. */
    private fun loggedIn(mobile: String): UserBean {
        // The token comes from server.login, so later server calls such as unregister recognise
        // it; the nickname is set to the number as well.
        val user = UserBean().apply { token = server.login(mobile); this.mobile = mobile; nickname = mobile }
        // Written where the app reads the user from, so screens opened afterwards find someone
        // logged in.
        UserSession.saveUser(app, user)
        return user
    }

    /**
     * The preferences file and the key are both named user_info_bean_json; "" means nothing is
     * stored, and because a default is passed the !! cannot fail.
     */
    private fun storedUserJson() =
        app.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")!!

    /**
     * Types the number, ticks the agreement and submits; callers then wait for the code page or
     * check for a refusal.
     */
    private fun codePage(mobile: String): ChooseLoginMethodActivity {
        val login = open(ChooseLoginMethodActivity::class.java)
        login.dataBinding.inputEdit.setText(mobile)
        login.dataBinding.iconSecond.performClick() // the agreement box
        login.dataBinding.submitButton.performClick()
        return login
    }

    @Test
    fun phoneLoginKeepsTheUserAndRefreshesVip() {
        // A nonzero vip_status stored first means the later wait for 0 can only pass if the login
        // refreshed it, not because the key was unset (get's default here is -1).
        SpUtils.put(7, "vip_status")
        codePage("13800001111")
        var next: Intent? = null
        // The intent is captured inside the condition, because nextStarted removes it from the
        // queue and a second call would return null.
        until("the code page") { nextStarted()?.also { next = it } != null }
        assertEquals(VerityCodeActivity::class.java.name, next!!.component!!.className)
        assertEquals("13800001111", next!!.getStringExtra("phone_number_key"))

        val verify = open(VerityCodeActivity::class.java, next)
        // The code the server issued for this number; setting the text is enough to submit it,
        // with no button clicked.
        verify.binding.codeInput.setText(server.lastCode("13800001111"))
        until("the login") { UserSession.isLoggedIn(app) && SpUtils.get(-1, "vip_status") == 0 }
        // The stored user holds the number masked: the first three and last four digits of
        // 13800001111 remain, giving 138****1111.
        assertTrue(storedUserJson().contains("138****1111"))
        assertTrue(verify.isFinishing)
    }

    @Test
    fun aMalformedNumberIsRefusedBeforeAnyCodeIsSent() {
        // Seven digits, so the screen refuses the number without calling the server.
        codePage("1380000")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确的手机号~", toast())
        assertNull(nextStarted())
        // The server has no code for this number, which shows that no send request went out.
        assertNull(server.lastCode("1380000"))
    }

    @Test
    fun aWrongCodeIsRefused() {
        codePage("13900002222")
        // Waits on the server's record rather than on a started intent; the code page is then
        // built with the number extra by hand.
        until("the code page") { server.lastCode("13900002222") != null }
        val verify = open(VerityCodeActivity::class.java,
            Intent(app, VerityCodeActivity::class.java).putExtra("phone_number_key", "13900002222"))
        // Chooses a code that cannot equal the issued one: 111111 if the server issued 000000,
        // otherwise 000000.
        val wrong = if (server.lastCode("13900002222") == "000000") "111111" else "000000"
        verify.binding.codeInput.setText(wrong)
        until("the refusal") { toast() == "验证码错误" }
        assertFalse(UserSession.isLoggedIn(app))
    }

    @Test
    fun weChatLoginSaysWhenWeChatIsMissing() {
        val login = open(ChooseLoginMethodActivity::class.java)
        // Tapped before the agreement box is ticked, so only the agreement reminder shows.
        login.dataBinding.iconThird.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请勾选协议~", toast())
        login.dataBinding.iconSecond.performClick()
        // With the box ticked the tap reaches the WeChat check, which fails because no WeChat app
        // is installed on the Robolectric device.
        login.dataBinding.iconThird.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您尚未安装微信", toast())
    }

    @Test
    fun accountPageShowsTheUserAndBindsAPhone() {
        loggedIn("13700003333")
        val info = open(BaseInformationActivity::class.java)
        // The account page shows the full number, not the masked form kept in the stored JSON.
        assertEquals("13700003333", info.dataBinding.thirdTextView.text.toString())
        info.dataBinding.firstTextView.performClick() // bind WeChat
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您尚未安装微信", toast())

        // Emptying the stored number makes a freshly opened page offer phone binding.
        UserSession.saveUser(app, UserSession.getCurrentUser(app).apply { mobile = "" })
        val page = open(BaseInformationActivity::class.java)
        page.dataBinding.thirdTextView.performClick()
        // The intent for BindMobilePhoneActivity; the activity is built from it by hand below.
        val bindIntent = nextStarted()!!
        assertEquals(BindMobilePhoneActivity::class.java.name, bindIntent.component!!.className)
        val bind = open(BindMobilePhoneActivity::class.java, bindIntent)
        bind.dataBinding.secondEditText.setText("13700004444")
        bind.dataBinding.firstTextView.performClick() // send code
        until("the code") { server.lastCode("13700004444") != null }
        bind.dataBinding.firstEditText.setText(server.lastCode("13700004444"))
        bind.dataBinding.shapeButton.performClick()
        // The bind screen finishes only after the server accepts the code, so isFinishing marks
        // the end of the binding.
        until("the binding") { bind.isFinishing }
        assertEquals("13700004444", UserSession.getCurrentUser(app).mobile)
        assertTrue(storedUserJson().contains("13700004444"))
    }

    @Test
    fun sexIsChosenOnTheProfilePage() {
        loggedIn("13600005555")
        val page = open(UserInformationActivity::class.java)
        page.dataBinding.sexItem.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's handler runs synchronously: the text, the stored sex and the dismissal are
        // all checked without idling the looper.
        dialog.findViewById<View>(R.id.tvWoman).performClick()
        assertEquals("女", page.dataBinding.sexText.text.toString())
        assertEquals("女", SpUtils.get("", "sex"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun unregisteringRemovesTheAccount() {
        // The bean is kept for its token, which is used after the account is removed.
        val user = loggedIn("13500006666")
        val page = open(LogoutActivity::class.java)
        page.dataBinding.logoutButton.performClick()
        until("the unregistering") { !UserSession.isLoggedIn(app) }
        // "" is the default returned for an absent key, so the app removed the stored user.
        assertEquals("", storedUserJson())
        // the server no longer knows the token
        assertEquals(401, com.jallenia.novel.net.api.let { kotlinx.coroutines.runBlocking { it.unregister(hashMapOf("token" to user.token)).code } })
    }

    @Test
    fun signingOutFromSettings() {
        loggedIn("13400007777")
        val settings = open(SettingsActivity::class.java)
        // A user is stored, so the sign-out button is visible.
        assertEquals(View.VISIBLE, settings.dataBinding.logoutButton.visibility)
        settings.dataBinding.logoutButton.performClick()
        // Both conditions are required: the session is cleared and the settings screen closes.
        until("the sign-out") { !UserSession.isLoggedIn(app) && settings.isFinishing }
        assertEquals("", storedUserJson())
    }
}

/*
 * Exercises the welfare page (sign-in, tasks, reading-time rewards), VIP purchase, gold exchange
 * and the Mine page, each opened inside a new MainActivity, against one StubServer shared by the
 * whole class. Because the server's state lasts across tests, each test logs in a new phone
 * number, so sign-ins, gold and VIP or paid flags start empty. setUp runs the startup provider,
 * reports a network and clears the session and stored keys. tearDown destroys the activities,
 * newest first, and stops Koin. waitFor polls while idling the main looper, later moves the clock
 * past click throttles, and takeGold reads and closes the reward dialog.
 */
package com.jallenia.novel.vip

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import androidx.recyclerview.widget.RecyclerView
import app.shelf.SignInClickHandler
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.bean.ReadTimeBean
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.jallenia.novel.ui.activity.PointRecordActivity
import com.jallenia.novel.ui.fragment.MineFragment
import com.jallenia.novel.ui.fragment.RewardFragment
import com.jallenia.novel.ui.main.MainActivity
import com.jallenia.novel.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserSession
import java.time.Duration

/** Welfare page, VIP purchase, gold and the Mine page, run from MainActivity against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * One server serves every test in the class. users counts logins, so each one gets a new
     * number.
     */
    companion object {
        lateinit var server: StubServer
        var users = 0

        /** The app's host setting names this port; other test runs on the machine may hold it for a while. */
        @JvmStatic @BeforeClass
        fun startServer() {
            // Retries the port for up to 120 seconds, half a second apart. The loop ends once
            // server is initialized, and the last failure is rethrown after the deadline.
            val end = System.currentTimeMillis() + 120_000
            while (!::server.isInitialized) try {
                server = StubServer.start(StubServer.DEFAULT_PORT)
            } catch (e: RuntimeException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        // The system reports the device's network, as it does when the app registers for it.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Always passes a new shadow network with id 1 to each registered callback.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        UserSession.currentUser = null
        // Clears the stored VIP status, wallet, reading time and today's sign-in flag, so no test
        // starts with another test's values.
        listOf("vip_status", "user_wallet", "user_read_time", "todayIsSigned").forEach { SpUtils.getMmkv().remove(it) }
    }

    @After
    fun tearDown() {
        // Reversed so that screens opened later, such as BuyVipActivity, are destroyed before the
        // MainActivity they came from.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }

    /** A new reader each test (the server runs for the whole class), kept where the app keeps its user. */
    private fun login(): String = server.login("1380000" + (1000 + ++users)).also {
        // users is incremented before use, so the first login is 13800001001, then 13800001002.
        // The nickname 读者 is what mineHeaderAndContact expects.
        UserSession.saveUser(context, UserBean().apply { token = it; nickname = "读者" })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (the app's requests run on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        // Waits for up to 8 seconds. The failure message includes the latest toast, which is where
        // the app shows server errors.
        val end = System.currentTimeMillis() + 8_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; toast " + toast() }
            idle()
            Thread.sleep(20)
        }
    }

    /** Lets throttled views take the next click. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    /**
     * Reads the application shadow's queue, so it also sees starts requested from fragments. The
     * intent is consumed and used to build the screen.
     */
    private fun <A : Activity> next(cls: Class<A>): A {
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /**
     * Builds a new MainActivity on each call and selects the bottom navigation item. single()
     * fails if the fragment is missing or present twice.
     */
    private inline fun <reified F : Fragment> page(item: Int): F {
        val main = open(MainActivity::class.java)
        main.mDataBinding.bottomNavigation.selectedItemId = item
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The latest toast's text (the app's toasts put it in their own view's message). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** The gold dialog: its amount, closed by the gold. */
    private fun takeGold(): String {
        // The latest dialog must be showing. Clicking big_gold_bg closes it, so the next takeGold
        // waits for a new dialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val amount = dialog.findViewById<TextView>(R.id.tv_awarded_gold).text.toString()
        dialog.findViewById<View>(R.id.big_gold_bg).performClick()
        idle()
        return amount
    }

    private fun RewardFragment.points() = binding.y.text.toString()

    /**
     * measure(0, 0) is unspecified on both axes, and the layout at 1000 by 4000 binds the rows
     * before row index's task button is clicked.
     */
    private fun RecyclerView.clickTask(index: Int) {
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.btn_task).performClick()
    }

    /** The intent WeChat opens the pay entry with: its SDK's extras and checksum around [resp]. */
    private fun weChatAnswer(resp: PayResp): Intent {
        // Fills in the response bundle, the token key, content, SDK version and sender package
        // that the pay entry reads. The checksum is computed from the same content, version and
        // package that are put in the extras, so changing one of them means changing both places.
        val sdk = 638067200
        return Intent(context, WXPayEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "")
            .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a("", sdk, "com.tencent.mm"))
    }

    @Test
    fun signInOnceADay() {
        login()
        val reward = page<RewardFragment>(R.id.nav_welfare)
        waitFor { reward.binding.G.text.isNotEmpty() }
        // The first sign-in gives 10 gold, so points read 10.
        reward.signViews[0].performClick()
        assertEquals("+10", takeGold())
        waitFor { reward.points() == "10" }
        // A second sign-in the same day: the page's data says signed, and the server refuses a stale page's request too.
        later()
        reward.signViews[1].performClick()
        waitFor { toast() == "今天已经签到过了噢~" }
        ShadowToast.reset()
        // The handler gets a new RewardBean rather than the page's data, so only the server can
        // refuse this sign-in.
        SignInClickHandler(reward, RewardBean(listOf(), listOf(), listOf(), listOf(), 10, 0, false)).invoke(reward.signViews[1])
        waitFor { toast() == "今天已经签到过了噢~" }
        // The latest dialog may be the earlier gold dialog, which is closed, so only a showing one
        // would fail this.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals("10", reward.points())
    }

    @Test
    fun taskRewardsNewDailyAndReadingTime() {
        login()
        val reward = page<RewardFragment>(R.id.nav_welfare)
        waitFor { reward.binding.G.text.isNotEmpty() }
        reward.signViews[0].performClick()
        takeGold()
        // New task: signed in on 1 day.
        waitFor { reward.newTaskList.firstOrNull()?.status == 2 }
        // The new task's reward of 100 brings the total to 10 plus 100.
        reward.binding.p.clickTask(0)
        assertEquals("+100", takeGold())
        waitFor { reward.newTaskList[0].status == 3 }
        // Daily task: a reward video, then its 80 gold.
        reward.binding.o.clickTask(0)
        assertEquals("+80", takeGold())
        // The task counts down five seconds before it is offered again and the page reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitFor { reward.points() == "190" && reward.dailyTaskList[0].surplus == 1 }
        // Reading time: 12 minutes unlock the 5 and 10 minute rewards; one is taken singly, the rest with one tap.
        UserSession.saveReadTime(ReadTimeBean(12, System.currentTimeMillis()))
        EventBus.getDefault().post(ReadProgressEvent(12))
        waitFor { reward.readTimeButtons.firstOrNull()?.text?.toString() == "领金币" }
        reward.readTimeButtons[0].performClick()
        assertEquals("+10", takeGold())
        waitFor { reward.readTimeButtons[0].text.toString() == "5分钟" && reward.binding.O.text.toString() == "可领取" }
        // Taking the 5-minute reward singly gives 10. The button under O then takes the rest, 20,
        // for a total of 190 + 10 + 20 = 220.
        reward.binding.O.performClick()
        assertEquals("+20", takeGold())
        waitFor { reward.points() == "220" }
    }

    @Test
    fun unpaidVipPurchaseLeavesTheUserNonVip() {
        login()
        // The VIP row on the Mine page opens the purchase screen.
        page<MineFragment>(R.id.nav_mine).binding.llVip.performClick()
        val buy = next(BuyVipActivity::class.java)
        waitFor { buy.vipComboList.isNotEmpty() }
        assertEquals("月卡 18.00", buy.dataBinding.tvOpenVip.text.toString())
        // glPre opens the service dialog, and its close icon dismisses it.
        buy.dataBinding.glPre.performClick()
        val service = ShadowDialog.getLatestDialog()
        service.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(service.isShowing)
        // Buying before agreeing only toasts a request to agree. After agreeing and waiting out
        // the throttle, the server answers unpaid and the user stays non-VIP.
        buy.dataBinding.rlVip.performClick()
        waitFor { toast() == "请同意服务协议" }
        buy.dataBinding.llAgreement.performClick()
        later()
        buy.dataBinding.rlVip.performClick()
        waitFor { toast() == "unpaid" }
        assertFalse(UserSession.isVip(context))
    }

    @Test
    fun paidVipPurchaseIsSyncedAfterWeChatPays() {
        val token = login()
        // The server will report this user's order as paid.
        server.setPaid(token, true)
        val mine = page<MineFragment>(R.id.nav_mine)
        mine.binding.llVip.performClick()
        val buy = next(BuyVipActivity::class.java)
        waitFor { buy.vipComboList.isNotEmpty() }
        buy.dataBinding.llAgreement.performClick()
        buy.dataBinding.rlVip.performClick()
        // About 25 passes of idle and 20 ms sleeps give the order request time to run before the
        // pay answer arrives.
        repeat(25) { idle(); Thread.sleep(20) }
        // WeChat answers the payment by opening the app's pay entry with its result, as its SDK does.
        open(WXPayEntryActivity::class.java, weChatAnswer(PayResp().apply { errCode = 0 }))
        waitFor { buy.isFinishing }
        assertTrue(UserSession.isVip(context))
        assertEquals(View.VISIBLE, mine.binding.tvVipExpireTime.visibility)
    }

    @Test
    fun goldPageExchangeRuleAndRecords() {
        login()
        page<MineFragment>(R.id.nav_mine).binding.llMineGold.performClick()
        val gold = next(MineGoldActivity::class.java)
        // A new user has 0 points, so exchanging the first of the three combos is refused with
        // 金币不足.
        waitFor { gold.vipComboList.size == 3 && gold.dataBinding.currentPointText.text.toString() == "0" }
        gold.dataBinding.vipList.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        gold.dataBinding.vipList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.get_it_button).performClick()
        waitFor { toast() == "金币不足" }
        // The title bar's right view opens the point records, which are empty for a new user.
        gold.dataBinding.topView.findViewById<View>(R.id.right_title).performClick()
        val records = next(PointRecordActivity::class.java)
        waitFor { records.adapter.hasEmptyView() }
    }

    @Test
    fun mineHeaderAndContact() {
        val mine = page<MineFragment>(R.id.nav_mine)
        assertEquals("未登录", mine.binding.tvNotLogin.text.toString())
        // The banner slot holds one child after its first showing.
        waitFor { mine.binding.flAd.childCount == 1 } // the banner (a feed ad) on its first showing
        // Logged out, tapping the user row opens the login method chooser.
        mine.binding.llUser.performClick()
        assertEquals(ChooseLoginMethodActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        login()
        // onResume is called directly so the header reads the session that was just saved.
        mine.onResume()
        assertEquals("读者", mine.binding.tvNickname.text.toString())
        assertEquals(View.VISIBLE, mine.binding.tvOpenVip.visibility)
        mine.binding.llSetting.performClick()
        // The setting row opens a dialog whose copy button puts 123456789 on the clipboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_copy).performClick()
        idle()
        val clip = context.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text.toString())
    }
}

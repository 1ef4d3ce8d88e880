/*
 * Checks shared network and user helpers under Robolectric with a plain Application: the request
 * interceptor, the response converter with execute, the VIP check, the click throttle and the
 * channel reader. setUp hands the application to AppContextHolder, restarts Koin with the host,
 * project, client and key properties and a ChannelProvider fixed at 009, and initialises MMKV
 * under the app's files directory. Each test then builds its input directly (an OkHttp client, a
 * converter, saved users, a view, a zip file) and asserts on what the helper returns.
 */
package app.ui2

import android.app.Application
import android.os.Looper
import android.view.View
import app.channel.ChannelReader
import org.robolectric.RuntimeEnvironment
import channel.ChannelProvider
import com.google.gson.JsonParser
import com.google.gson.internal.c_2
import com.google.gson.reflect.TypeToken
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.CustomConverterFactory
import com.jallenia.novel.net.RequestInterceptor
import com.jallenia.novel.net.Result
import com.jallenia.novel.net.execute
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import user.UserSession
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The shared helpers' rules: request interceptor, response converter, VIP check, click throttle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedHelpersTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.context = context
        // Stopped first because startKoin throws if a Koin context from an earlier test is still
        // running.
        stopKoin()
        startKoin {
            // The host points at the local port 18765.
            properties(mapOf("host" to "http://127.0.0.1:18765/", "projectId" to "7", "appClient" to "android", "requestKey" to ""))
            modules(module { single<ChannelProvider> { FixedChannel } })
        }
        // Stores its files in an mmkv folder under the application's files directory.
        MMKV.initialize(context, context.filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelInfo)
    }

    @Test
    fun aFormPostIsSentAsJsonWithTheCommonFields() {
        // The current user's token must be copied into the request body.
        UserSession.currentUser = UserBean().apply { token = "tok-1" }
        var sent: Request? = null
        // The second interceptor sees the request as RequestInterceptor left it and answers 200
        // with {} itself, so nothing goes over the network.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build()
        val form = FormBody.Builder().add("bookId", "42").build()
        // A form POST with one field, bookId set to 42.
        client.newCall(Request.Builder().url("http://127.0.0.1:18765/bookshelf/bookInfo").post(form).build()).execute().close()

        val body = sent!!.body!!
        // The form must become a JSON body. bookId survives as a string, and token, channel,
        // version, appClient and projectId are added from UserSession and AppConfig.
        assertEquals("application/json;charset=utf-8", body.contentType().toString())
        val json = JsonParser.parseString(Buffer().also { body.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("42", json["bookId"].asString)
        assertEquals("tok-1", json["token"].asString)
        assertEquals(AppConfig.channel, json["channel"].asString)
        assertEquals(AppConfig.version, json["version"].asString)
        assertEquals(AppConfig.appClient, json["appClient"].asString)
        assertEquals(AppConfig.projectId, json["projectId"].asString)
    }

    @Test
    fun theConverterReadsABaseResponseAndOnlyCode200IsSuccess() = runBlocking {
        // The TypeToken keeps the generic BaseResponse<UserBean> type for the converter factory.
        val type = object : TypeToken<BaseResponse<UserBean>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val converter = CustomConverterFactory.create()
            .responseBodyConverter(type, arrayOf(), Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
            as Converter<ResponseBody, BaseResponse<UserBean>>

        // A 401 body still converts, and execute turns it into a Result.Failure carrying msg.
        val failed = converter.convert("""{"code":401,"msg":"token expired","data":null}""".toResponseBody())!!
        assertEquals(401, failed.code)
        assertEquals(Result.Failure("token expired"), execute { failed })

        // Only code 200 gives Result.Success, with data parsed into UserBean.
        val ok = converter.convert("""{"code":200,"msg":"","data":{"token":"t2","nickname":"reader"}}""".toResponseBody())!!
        assertEquals("t2", (execute { ok } as Result.Success).data.token)
    }

    @Test
    fun vipFollowsTheFlagOrAFutureExpiry() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // With vip_status 1, a user with no expiry counts as VIP.
        SpUtils.put(1, "vip_status")
        UserSession.saveUser(context, UserBean())
        assertTrue(UserSession.isVip(context))

        SpUtils.put(0, "vip_status")
        assertFalse(UserSession.isVip(context))
        // With the flag at 0, an expiry one day (86,400,000 ms) ahead counts as VIP and one a day
        // behind does not.
        UserSession.saveUser(context, UserBean().apply { vipExpireTime = format.format(Date(System.currentTimeMillis() + 86_400_000)) })
        assertTrue(UserSession.isVip(context))
        UserSession.saveUser(context, UserBean().apply { vipExpireTime = format.format(Date(System.currentTimeMillis() - 86_400_000)) })
        assertFalse(UserSession.isVip(context))
    }

    @Test
    fun theThrottleDropsASecondClickInsideItsInterval() {
        val view = View(context)
        var clicks = 0
        // With a 2000 ms interval the second, immediate click is dropped. Advancing the looper
        // clock by 2000 ms lets the third click count.
        ClickHelper.throttleClick(2000L, view) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun theChannelIsReadFromTheZipCommentWhenTheSigningBlockHasNone() {
        val apk = File(context.cacheDir, "channel.apk")
        // A minimal zip with one entry and the archive comment oppo. Pointing sourceDir at it
        // makes ChannelReader read this file as the APK, which has no signing block.
        ZipOutputStream(apk.outputStream()).use { it.setComment("oppo"); it.putNextEntry(ZipEntry("classes.dex")); it.write(1) }
        context.applicationInfo.sourceDir = apk.path
        c_2.a = null
        // finally runs even when the assertion throws, so the field is left null for later tests.
        try {
            assertEquals("oppo", ChannelReader(context).getChannel())
        } finally {
            c_2.a = null
        }
    }

    /**
     * Registered in Koin by setUp; both methods return 009.
     */
    private object FixedChannel : ChannelProvider {
        override fun resolveChannel() = "009"
        override fun getChannel() = "009"
    }
}

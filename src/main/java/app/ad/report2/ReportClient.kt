/*
 * Talks to the API server for the ad layer. Every call goes through post, which sends a form of
 * common fields plus the call's own, parses the {code, msg, data} answer and decodes data to the
 * requested type inside a LoadResult. Some calls then set AdLocalCache values on success. Each
 * result, success or failure, is also placed in a StateFlow that getStatusFlow exposes, so a
 * watcher sees the latest answer of any call.
 */
package app.ad.report2

import app.ad.report.AdReport
import app.ad.report.ReportService
import app.ui2.AppConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.network.ApiResponse
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.model.AdLoopPlayBean
import com.hncj.android.ad.repository.model.BlackBean
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.repository.model.ReportBehaviorBean
import com.hncj.android.ad.repository.model.SplashBean
import com.hncj.android.ad.repository.model.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import result.LoadResult

/**
 * The ad layer's report and local-ad client: posts forms to the API server (AppConfig.host) and reads its
 * {code, msg, data} answers; code 200 is a success.
 */
class ReportClient : ReportService {
    /**
     * One HTTP client shared by all calls of this instance.
     */
    private val http = OkHttpClient()
    private val gson = Gson()
    /**
     * Holds null until the first post finishes.
     */
    private val status = MutableStateFlow<LoadResult<*>?>(null)

    /**
     * Runs on the IO dispatcher because execute blocks the thread.
     */
    private suspend fun <T> post(path: String, type: Class<T>, vararg params: Pair<String, Any?>): LoadResult<T> =
        withContext(Dispatchers.IO) {
            try {
                val form = FormBody.Builder()
                // These fields go with every request after the call's own pairs are added; any
                // pair whose value is null, common or not, is left out of the form rather than
                // sent.
                val common = listOf(
                    "projectId" to AppConfig.projectId, "appClient" to AppConfig.appClient, "version" to AppConfig.version,
                    "channel" to AdCore.config().appInfo.channel, "oaid" to AdLocalCache.getOaid(),
                    "businessId" to AdConfigCache.getBusinessId()
                )
                (common + params).forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
                // Host and path are joined with no separator, and the paths have no leading slash,
                // so AppConfig.host must end with '/'.
                val request = Request.Builder().url(AppConfig.host + path).post(form.build()).build()
                http.newCall(request).execute().use { response ->
                    val json = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
                    // A JSON null msg reads as null instead of throwing.
                    val msg = json.get("msg")?.takeUnless { it.isJsonNull }?.asString
                    // The code in the body wins; the HTTP status is used only when the body has
                    // none, e.g. a 500 reply whose body says code 200 counts as success.
                    val answer = ApiResponse(json.get("code")?.asInt ?: response.code, msg, json.get("data"))
                    if (answer.isSuccessful) LoadResult.LoadSuccess(gson.fromJson(answer.data, type))
                    else LoadResult.LoadFailure(LoadResult.Error(answer.code, answer.msg))
                }
            } catch (e: Exception) {
                // Network errors, a body that is not a JSON object and a data decoding failure all
                // become code -1 with the exception's message.
                LoadResult.LoadFailure(LoadResult.Error(-1, e.message))
            }
        }.also { status.value = it }

    /**
     * Runs block only on success and returns the same result, so callers still get it.
     */
    private fun <T> LoadResult<T>.onSuccess(block: () -> Unit) = also { if (it is LoadResult.LoadSuccess) block() }

    /**
     * Success marks the reActive report as done in the local cache.
     */
    override suspend fun fetchInitConfig() =
        post("adReport/reActive", Any::class.java).onSuccess { AdLocalCache.reActiveReported = true }

    override suspend fun fetchReportConfig() = post("adReport/config", Any::class.java)

    override suspend fun syncLocalCache() = post("adLocal/randomReward", VideoBean::class.java)

    override suspend fun fetchAdLoopPlay() = post("adLocal/loopPlay", AdLoopPlayBean::class.java)

    /**
     * Sends the stored CPM total; success sets accessCpmReported, which AdReport.reportCpm checks
     * before sending it again.
     */
    override suspend fun fetchHeartbeat() =
        post("adReport/accessCpm", Any::class.java, "totalCpm" to AdLocalCache.totalCpm)
            .onSuccess { AdLocalCache.accessCpmReported = true }

    /** The launch report; its first success sets the next day as the day of the retention report. */
    override suspend fun reportBehavior(ext: String?) =
        post("reportIp/report", ReportBehaviorBean::class.java, "action" to ext).onSuccess {
            // Only while the time is still 0, so only the first success sets it: a success at time
            // T sets T + 86,400,000 ms, 24 hours later.
            if (AdLocalCache.reActiveReportTime == 0L) AdLocalCache.reActiveReportTime = System.currentTimeMillis() + 86_400_000L
        }

    override suspend fun fetchBlackList() = post("adReport/blackList", BlackBean::class.java)

    /**
     * A cold flow: the request is sent again for each collection.
     */
    override fun createPlanFlow(value: String): Flow<*> = flow { emit(post("adReport/plan", Any::class.java, "plan" to value)) }

    override suspend fun syncBehaviorCache() {
        // A launch report with no action; the null action is left out of the form.
        reportBehavior(null)
    }

    override suspend fun reportCpm(cpm: Int, type: AdReport.AdReportType, platform: String): Any =
        post("adReport/cpm", Any::class.java, "cpm" to cpm, "adPosition" to type.positionName, "platform" to platform)

    override suspend fun reportLaunchEvent() = post("adReport/activate", Any::class.java)

    /**
     * The same request as fetchHeartbeat, including its success flag; the result is dropped.
     */
    override suspend fun reportAccessCpm() {
        fetchHeartbeat()
    }

    /**
     * Despite its name, this fetches a random local splash.
     */
    override suspend fun saveCache() = post("adLocal/randomSplash", SplashBean::class.java)

    override fun getStatusFlow(): Flow<*> = status

    /**
     * Empty strings are not null, so every field is sent, if need be empty.
     */
    override suspend fun reportAdEventSend(
        cpm: Int,
        type: AdReport.AdEvent,
        adPosition: AdReport.AdReportType,
        requestId: String,
        platform: String,
        errorCode: String
    ): Any = post(
        "adReport/event", Any::class.java, "cpm" to cpm, "event" to type.eventName, "adPosition" to adPosition.positionName,
        "requestId" to requestId, "platform" to platform, "errorCode" to errorCode
    )

    override suspend fun loadRandomFeed() = post("adLocal/randomFeed", FeedBean::class.java)

    override suspend fun loadRandomInsert() = post("adLocal/randomInsert", InsertBean::class.java)
}

/*
 * Declares the network and cache calls of the ad report client. The report functions in this
 * package call several of them and branch on LoadSuccess or LoadFailure results.
 */
package app.ad.report

import com.hncj.android.ad.repository.model.AdLoopPlayBean
import com.hncj.android.ad.repository.model.BlackBean
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.repository.model.ReportBehaviorBean
import com.hncj.android.ad.repository.model.SplashBean
import com.hncj.android.ad.repository.model.VideoBean
import kotlinx.coroutines.flow.Flow
import result.LoadResult

interface ReportService {

    suspend fun fetchInitConfig(): LoadResult<*>

    suspend fun fetchReportConfig(): LoadResult<*>

    suspend fun syncLocalCache(): LoadResult<VideoBean>

    suspend fun fetchAdLoopPlay(): LoadResult<AdLoopPlayBean>

    suspend fun fetchHeartbeat(): LoadResult<*>

    suspend fun reportBehavior(ext: String?): LoadResult<ReportBehaviorBean>

    suspend fun fetchBlackList(): LoadResult<BlackBean>

    /**
     * This is not a suspend function; it hands back a Flow for the caller to collect.
     */
    fun createPlanFlow(value: String): Flow<*>

    suspend fun syncBehaviorCache()

    /**
     * Typed as Any, so callers must check for LoadSuccess or LoadFailure themselves, as
     * reportCpmCoroutine does.
     */
    suspend fun reportCpm(cpm: Int, type: AdReport.AdReportType, platform: String): Any

    suspend fun reportLaunchEvent(): LoadResult<*>

    suspend fun reportAccessCpm()

    suspend fun saveCache(): LoadResult<SplashBean>

    fun getStatusFlow(): Flow<*>

    /**
     * Also returns Any; cpm leads here, while reportAdEventCoroutine takes the event first and
     * reorders its values to match.
     */
    suspend fun reportAdEventSend(
        cpm: Int,
        type: AdReport.AdEvent,
        adPosition: AdReport.AdReportType,
        requestId: String,
        platform: String,
        errorCode: String
    ): Any

    suspend fun loadRandomFeed(): LoadResult<FeedBean>

    suspend fun loadRandomInsert(): LoadResult<InsertBean>
}

package com.jallenia.ad.util

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.hncj.android.ad.core.AdCore

/** Ad requests of the SQ layer. */
object AdUtil {
    /** A full-screen splash request under the splash code id (express size in dp, image size in pixels). */
    fun getAdSlotSplash(activity: Activity): AdSlot {
        val metrics = activity.resources.displayMetrics
        return AdSlot.Builder().setCodeId(AdCore.config().adIds.splashId())
            .setExpressViewAcceptedSize(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .setMediationAdSlot(MediationAdSlot.Builder().setSplashPreLoad(false).setMuted(false).setBidNotify(true).build())
            .build()
    }
}

/*
 * Fills in the two hooks of SplashAdLauncherActivity. showAgreement shows AgreementDialog, where
 * confirming asks the callback to request permissions and cancelling reports a denial. goToMain
 * opens MainActivity.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import app.ad.loader.PermissionCallback
import com.jallenia.novel.dialog.AgreementDialog
import com.jallenia.novel.ui.main.MainActivity
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity

class SplashActivity : SplashAdLauncherActivity() {

    override fun showAgreement(callback: PermissionCallback, isFirstTime: Boolean) {
        AgreementDialog(this, isFirstTime)
            .apply {
                onConfirm = { callback.requestPermission { } }
                onCancel = { callback.onDenied() }
            }
            .show(supportFragmentManager, "agreement")
    }

    override fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish()
    }
}

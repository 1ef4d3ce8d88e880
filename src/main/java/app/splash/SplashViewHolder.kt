/*
 * Contract for a splash view: creating it, exposing its ad container, show and close hooks,
 * release.
 */
package app.splash

import android.content.Context
import android.view.View
import android.widget.FrameLayout

interface SplashViewHolder {
    fun createView(context: Context): View
    fun getContainer(): FrameLayout
    fun onAdShown()
    fun onAdClosed()
    fun release()
}

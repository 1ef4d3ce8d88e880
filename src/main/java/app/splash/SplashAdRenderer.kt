/*
 * Renders a local splash ad into a container. It inflates the splash layout, loads up to three
 * images with Glide and starts a five-second countdown whose end finishes the ad. The ad can also
 * end through the skip button, a click on the second or gif image, or a shake picked up by the
 * accelerometer; the clicks and the shake also try the bean's jump target. Every ending runs
 * release(), which cancels the timer and unregisters the sensor listener, and detaching the view
 * runs it too.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import com.bumptech.glide.Glide
import com.google.gson.internal.d_2
import com.hncj.android.ad.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt
import ui.dialog.AdLog

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdRenderer(
    adContainer: FrameLayout,
    private val activity: Activity,
) : AdRenderer {
    private val container: ViewGroup = adContainer
    private var countDownTimer: SplashCountDownTimer? = null

    override fun render(ad: Ad, renderCallback: AdCallback) {
        // The smart cast throws ClassCastException for any other Ad type, so this renderer accepts
        // only SplashAdWrapper.
        ad as SplashAdWrapper
        val view =
            LayoutInflater.from(activity).inflate(R.layout.view_ad_splash, container, false)
        val splashBean = ad.bean
        val iv_splash = view.findViewById<ImageView>(R.id.iv_splash)
        val iv_splash_2 = view.findViewById<ImageView>(R.id.iv_splash_2)
        val iv_splash_gif = view.findViewById<ImageView>(R.id.iv_splash_gif)
        val tv_skip = view.findViewById<View>(R.id.tv_skip)

        // Held in a Ref so that the local functions release and dismiss can read and clear a
        // listener that is only set further down in this method.
        val sensorListener = Ref.ObjectRef<SensorEventListener>()
        // Stops timer and shake detection
        fun release() {
            countDownTimer?.cancel()
            countDownTimer = null
            sensorListener.element?.let { sensorManager.unregisterListener(it) }
            sensorListener.element = null
        }
        // Stops timer and shake detection, reports the finish and optionally opens the jump target
        fun dismiss(isJump: Boolean) {
            release()

            renderCallback.onAdFinished(ad)
            if (isJump) {
                // No call is made when jump_url is null or empty; a null jump_type is passed on as
                // an empty string.
                if (!splashBean.jump_url.isNullOrEmpty()) {
                    val type = splashBean.jump_type ?: ""
                    val url = splashBean.jump_url ?: ""
                    d_2.j(activity, type, url)
                }
            }
        }

        // The timer is built here but started only after addView at the end, so the five seconds
        // count from when the view is added.
        countDownTimer = SplashCountDownTimer(
            onFinish = {
                dismiss(false)
            },
            onTick = { left ->
                AdLog.logInfo("CJAdSdk.AdLoad.Splash", "Splash tick left ${left / 1000} s.")
            },
        )

        // The listener is registered only when the bean enables shaking; trigger is the
        // acceleration threshold and angle is the tilt threshold in degrees.
        if (splashBean.isShakeEnabled) {
            val trigger = splashBean.trigger
            val angle = splashBean.angle
            sensorListener.element = ShakeListener(trigger, angle) {
                dismiss(true)
            }

            sensorManager.registerListener(
                sensorListener.element,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL,
            )
        }

        // Each image loads only when its URL is non-null, and loadImage also skips empty strings;
        // only the second image and the gif take clicks.
        val img_1_url = splashBean.img1_url
        if (img_1_url != null) {
            loadImage(img_1_url, iv_splash)
        }
        val img_2_url = splashBean.img2_url
        if (img_2_url != null) {
            loadImage(img_2_url, iv_splash_2)
            iv_splash_2.setOnClickListener {
                renderCallback.onAdClicked(ad)
                dismiss(true)
            }
        }
        val img_3_url = splashBean.img3_url
        if (img_3_url != null) {
            loadImage(img_3_url, iv_splash_gif)
            iv_splash_gif.setOnClickListener {
                renderCallback.onAdClicked(ad)
                dismiss(true)
            }
        }

        tv_skip.visibility = View.VISIBLE
        tv_skip.setOnClickListener { dismiss(false) }

        // onAdShow is reported before the view is added, with both extra arguments zero.
        renderCallback.onAdShow(ad, 0, 0)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Once the view is removed from its window, the timer and the sensor listener are
            // stopped so that neither outlives the splash.
            override fun onViewDetachedFromWindow(v: View) = release()
        })
        container.addView(view)
        countDownTimer?.start()
    }

    private fun loadImage(url: String, view: ImageView) {
        // An empty URL leaves the image unchanged. A case-sensitive ".gif" suffix selects Glide's
        // GIF decoding; any other URL loads normally.
        if (url.isEmpty()) return

        if (url.endsWith(".gif")) {
            Glide.with(view).asGif().load(url).into(view)
        } else {
            Glide.with(view).load(url).into(view)
        }
    }

    /**
     * Fetched on first use, which can happen in release() even when shake detection was never
     * registered.
     */
    private val sensorManager by lazy { activity.getSystemService(
        Context.SENSOR_SERVICE) as SensorManager }

    // Fires once when the acceleration magnitude and the tilt angle both exceed their thresholds
    private class ShakeListener(
        private val triggerAcceleration: Int,
        private val triggerAngle: Int,
        private val onShake: () -> Unit,
    ) : SensorEventListener {
        /**
         * After the first reading that qualifies, onShake is never invoked again by this listener.
         */
        var triggered = false
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            with(event) {
                val x = values[0]
                val y = values[1]
                val z = values[2]
                val acceleration = sqrt((x * x + y * y + z * z).toDouble())
                // Angle of the x-y reading from the positive x axis, in degrees from -180 to 180;
                // abs makes the check the same on both sides.
                val angle = Math.toDegrees(atan2(y.toDouble(), x.toDouble())).toFloat()
                // For example, with trigger 15 and angle 30, the reading (12, 10, 3) gives a
                // magnitude of about 15.9 and an angle of about 39.8°, so it fires.
                if (acceleration > triggerAcceleration
                    && abs(angle) > triggerAngle
                ) {
                    if (!triggered) {
                        onShake.invoke()
                        triggered = true
                    }
                }
            }
        }
    }

    /**
     * Counts down 5000 ms in steps of 1000 ms and hands each tick and the finish to the lambdas it
     * was given.
     */
    private class SplashCountDownTimer(
        private val onFinish: () -> Unit,
        private val onTick: (millisUntilFinished: Long) -> Unit,
    ) : CountDownTimer(5 * 1000L, 1000L) {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            onTick.invoke(millisUntilFinished)
        }
    }
}

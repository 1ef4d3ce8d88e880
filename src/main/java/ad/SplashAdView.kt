/*
 * Provides the splash screen layout to the splash ad flow: createView inflates it and getContainer
 * returns the frame that receives the ad. release() starts an endless progress bar sweep from 0 to
 * 100, each pass lasting five seconds, and onAdClosed stops it.
 */
package ad

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.splash.SplashViewHolder
import com.jallenia.novel.databinding.ActivitySplashBinding

class SplashAdView : SplashViewHolder {
    private lateinit var mDataBinding: ActivitySplashBinding
    private lateinit var mObjectAnimator: ObjectAnimator

    /**
     * Has to be called before getContainer or release, since both read the binding set here.
     */
    override fun createView(context: Context): View {
        mDataBinding = ActivitySplashBinding.inflate(LayoutInflater.from(context))

        return mDataBinding.root
    }

    override fun onAdShown() {
    }

    override fun getContainer(): FrameLayout {
        return mDataBinding.splashAdContainer
    }

    override fun onAdClosed() {
        // The check keeps onAdClosed from throwing when release has not yet created the animator.
        if (::mObjectAnimator.isInitialized) {
            mObjectAnimator.cancel()
        }
    }

    override fun release() {
        mObjectAnimator = ObjectAnimator.ofInt(
            mDataBinding.progressBar,
            "progress",
            0,
            100
        ).apply {
            duration = 5000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

}

/*
 * Applies a chosen screen orientation to an activity, saves the choice under "rotatingScreen" and
 * posts ScreenOrientationEvent(0).
 */
package app.ui2

import android.app.Activity
import android.content.pm.ActivityInfo
import com.jallenia.novel.bean.RotatingScreenEnum
import com.jallenia.novel.event.ScreenOrientationEvent
import org.greenrobot.eventbus.EventBus

object OrientationUtils {
    fun setScreenOrientation(activity: Activity, type: RotatingScreenEnum) {
        // Each branch acts only when the requested orientation differs. A repeated call with the
        // same choice therefore saves nothing and posts no event.
        when (type) {
            RotatingScreenEnum.FollowerSystem -> {
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    // SpUtils.put takes the value first and the key second, so the enum name is
                    // stored under the key "rotatingScreen".
                    SpUtils.put(RotatingScreenEnum.FollowerSystem.name, "rotatingScreen")
                    EventBus.getDefault().post(ScreenOrientationEvent(0))
                }
            }
            RotatingScreenEnum.LockLandscape -> {
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    SpUtils.put(RotatingScreenEnum.LockLandscape.name, "rotatingScreen")
                    EventBus.getDefault().post(ScreenOrientationEvent(0))
                }
            }

            else -> {
                // Any enum value other than FollowerSystem and LockLandscape ends here. It locks
                // portrait and always stores the LockPortrait name, whatever the value was.
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    SpUtils.put(RotatingScreenEnum.LockPortrait.name, "rotatingScreen")
                    // Every branch posts the same event argument, 0, so listeners cannot tell
                    // which orientation was chosen.
                    EventBus.getDefault().post(ScreenOrientationEvent(0))
                }
            }
        }
    }
}

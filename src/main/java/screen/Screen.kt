package screen

import android.content.res.Resources

/** Width of the screen in pixels. */
fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/*
 * Mutable holder for a bitmap, its source and destination rectangles, and top and bottom ints.
 */
package com.ralteto.booklib.bean

import android.graphics.Bitmap
import android.graphics.Rect

data class BitmapView (
    var bitmap: Bitmap? = null,
    var srcRect: Rect? = null,
    var destRect: Rect? = null,
    var top: Int = 0,
    var bottom: Int = 0
)

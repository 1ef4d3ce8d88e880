/*
 * Fetches an ad bitmap by key, possibly null, and displays a bitmap in an ImageView.
 */
package app.ad.loader

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

interface ImageAdLoader{
    suspend fun fetchAd(activity: Activity, key:String):Bitmap?
    fun showBitmap(bitmap: Bitmap, imageView: ImageView, showLogo:Boolean)
}

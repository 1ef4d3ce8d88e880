package app.image

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Image loading with Glide: plain, with a placeholder and rounded corners (in dp or px). */
object ImageUtils {
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    fun loadImage(imageView: ImageView, url: Any?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** [placeholder] 0 means none; [radiusDp] 0 means square corners. */
    fun loadImagePlaceholder(imageView: ImageView, url: Any?, placeholder: Int, radiusDp: Int) =
        loadRoundedImage(imageView, url, dpToPx(radiusDp, imageView.context), placeholder)

    fun loadRoundedImage(imageView: ImageView, url: Any?, radiusPx: Int, placeholder: Int) {
        var request = Glide.with(imageView).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (radiusPx > 0) request = request.transform(CenterCrop(), RoundedCorners(radiusPx))
        request.into(imageView)
    }
}

/** Extension form of [ImageUtils.loadImagePlaceholder], square corners. */
fun ImageView.loadImagePlaceholder(url: Any?, placeholder: Int = 0) =
    ImageUtils.loadImagePlaceholder(this, url, placeholder, 0)

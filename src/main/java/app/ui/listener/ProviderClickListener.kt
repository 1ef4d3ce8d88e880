/*
 * Click listener whose behaviour is picked by kind. Kind 0 reads the clicked row of a provider
 * multi-adapter. Any other kind reports a splash ad click and then closes the splash through a
 * callback.
 */
package app.ui.listener

import android.view.View
import app.ad.loader.AdCallback
import app.provider.BaseProvider
import app.splash.SplashAdWrapper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProviderClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = first as BaseViewHolder
                val multiAdapter = second as BaseProviderMultiAdapter<*>
                val provider = third as BaseProvider<*>
                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    val adapterPosition = position + 0
                    // Direct indexing throws IndexOutOfBoundsException if the position lies beyond
                    // data.
                    multiAdapter.data[adapterPosition]
                }
            }
            else -> {
                val renderCallback = first as AdCallback
                val ad = second as SplashAdWrapper
                val close = third as (Boolean) -> Unit
                // The click is reported to the callback first, then close is called with true.
                renderCallback.onSplashAdClick(ad)
                close(true)
            }
        }
    }
}

package co.belvirex.app.utils.extensions

import android.widget.ImageView
import co.belvirex.commondomain.themes.IconProcessor
import com.bumptech.glide.RequestManager

/**
 * Loads the url into the image through the given Glide manager, which ties the load to its owner's
 * lifecycle; the placeholder shows until it loads, and for a null url.
 */
fun ImageView.setUrlWithOwner(glide: RequestManager, url: String?) {
    // For a null url Glide shows the fallback drawable, which here is the same placeholder.
    glide.load(url).placeholder(IconProcessor.PLACEHOLDER).fallback(IconProcessor.PLACEHOLDER).into(this)
}

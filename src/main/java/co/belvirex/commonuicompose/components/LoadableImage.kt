package co.belvirex.commonuicompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.belvirex.commondomain.themes.IconProcessor

/**
 * An internal image (its url names a drawable) or a missing one is drawn by defaultDrawable with
 * that drawable, or the placeholder; a remote one by placeholderDrawable with its url and the
 * placeholder to show when it fails.
 */
@Composable
fun LoadableImage(
    modifier: Modifier?,
    imageUrl: String?,
    isInternalImage: Boolean,
    defaultDrawable: @Composable (Int) -> Unit,
    placeholderDrawable: @Composable (String?, Int) -> Unit,
) {
    Box(modifier ?: Modifier) {
        // Only a non-null url not marked internal is loaded remotely; a null url always goes to
        // defaultDrawable.
        if (imageUrl != null && !isInternalImage) {
            placeholderDrawable(imageUrl, IconProcessor.PLACEHOLDER)
        } else {
            // When drawableOf finds no drawable, the placeholder is drawn.
            defaultDrawable(IconProcessor.drawableOf(imageUrl) ?: IconProcessor.PLACEHOLDER)
        }
    }
}

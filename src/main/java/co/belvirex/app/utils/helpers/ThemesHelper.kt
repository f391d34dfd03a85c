package co.belvirex.app.utils.helpers

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The modifier and the scale go together; apply both to the same image.
 */
object ThemesHelper {

    /**
     * Product images are shown 2:3 (width to height), cropped to fill.
     */
    fun configureAspectRatioAndScale(): Pair<Modifier, ContentScale> =
        Pair(Modifier.aspectRatio(2f / 3f), ContentScale.Crop)
}

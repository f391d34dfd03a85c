package co.belvirex.commondomain.themes

import co.belvirex.commonresources.R
import co.belvirex.multiplatform.models.appconfig.Image

object IconProcessor {

    /**
     * Shown for a missing or unknown icon, and while a remote one fails.
     */
    val PLACEHOLDER = R.drawable.ic_placeholder

    /**
     * The drawable an internal icon names ("menu-icon-account" names menu_icon_account), or null.
     */
    fun drawableOf(name: String?): Int? = name?.let {
        // Looked up by reflection on R.drawable; '-' becomes '_' since resource names cannot hold
        // dashes, and an unknown name throws and gives null.
        runCatching { R.drawable::class.java.getField(it.replace('-', '_')).getInt(null) }.getOrNull()
    }

    /**
     * An internal or missing icon goes to onResource with its drawable (the placeholder when it names
     * none); any other is a url and goes to onRemote with the placeholder.
     */
    fun processImage(icon: Image?, onResource: (Int) -> Unit, onRemote: (String, Int) -> Unit) {
        // A null icon goes to onResource with the placeholder, never to onRemote.
        if (icon != null && icon.type != Image.ImageType.INTERNAL) {
            onRemote(icon.url, PLACEHOLDER)
        } else {
            onResource(drawableOf(icon?.url) ?: PLACEHOLDER)
        }
    }
}

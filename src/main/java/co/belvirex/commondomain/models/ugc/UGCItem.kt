package co.belvirex.commondomain.models.ugc

import co.belvirex.commondomain.interfaces.ThemeV2ColorsInterface

/**
 * A shopper's image or a view-all cell, each carrying its theme.
 */
sealed class UGCItem {
    abstract val theme: ThemeV2ColorsInterface

    /**
     * @param image the url of a shopper's image
     */
    data class Model(override val theme: ThemeV2ColorsInterface, val image: String) : UGCItem()

    data class ViewAll(override val theme: ThemeV2ColorsInterface) : UGCItem()
}

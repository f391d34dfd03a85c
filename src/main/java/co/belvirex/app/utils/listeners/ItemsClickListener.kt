/*
 * Callback interface for product and collection clicks. A collection click arrives with or without
 * a CollectionViewSource, so implementers handle both overloads.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.commondomain.commerce.BelvirexCollection
import com.belvirex.tracker.events.CollectionViewSource

interface ItemsClickListener {
    fun onProductClicked(productWithIntentParams: ProductWithIntentParams)

    fun onCollectionClicked(collection: BelvirexCollection)

    fun onCollectionClicked(collection: BelvirexCollection, source: CollectionViewSource)
}

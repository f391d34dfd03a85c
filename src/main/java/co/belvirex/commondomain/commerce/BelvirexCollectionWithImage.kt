/*
 * Pairs a collection with its image url; the url may be null.
 */
package co.belvirex.commondomain.commerce

import kotlinx.serialization.Serializable

@Serializable
data class BelvirexCollectionWithImage(
    val collection: BelvirexCollection,
    val imageUrl: String?,
)

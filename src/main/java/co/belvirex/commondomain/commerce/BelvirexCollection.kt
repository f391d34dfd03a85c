package co.belvirex.commondomain.commerce

import kotlinx.serialization.Serializable

/**
 * A collection of the shop; url is its page.
 */
@Serializable
data class BelvirexCollection(
    val id: String,
    val displayTitle: String,
    val url: String,
)

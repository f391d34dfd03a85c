package co.belvirex.commondomain.commerce

import kotlinx.serialization.Serializable

/**
 * A country the shop sells in, e.g. ("FR", "€").
 */
@Serializable
data class BelvirexCountry(
    val countryCode: String,
    val currencySymbol: String,
)

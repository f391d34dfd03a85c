package com.belvirex.tracker.events

/**
 * Where a product was opened from, as analytics names it.
 */
@Suppress("EnumEntryName")
enum class ProductViewSource {
    /**
     * Entry names double as analytics values. Keep them lower-case with underscores.
     */
    dashboard_featured_products,
    recently_viewed,
}

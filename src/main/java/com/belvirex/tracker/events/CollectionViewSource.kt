package com.belvirex.tracker.events

/**
 * Where a collection was opened from, as analytics names it.
 */
@Suppress("EnumEntryName")
enum class CollectionViewSource {
    /**
     * The lower-case entry names are the analytics values, so renaming an entry changes them.
     */
    dashboard_collections_carousel,
}

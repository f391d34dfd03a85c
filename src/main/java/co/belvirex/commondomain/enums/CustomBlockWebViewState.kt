package co.belvirex.commondomain.enums

/**
 * Where a custom block's web view is: not loaded yet, loading its url, or showing the loaded page.
 */
enum class CustomBlockWebViewState {
    Initial,
    LoadingUrl,
    Loaded,
}

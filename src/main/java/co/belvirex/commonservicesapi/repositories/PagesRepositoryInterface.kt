package co.belvirex.commonservicesapi.repositories

interface PagesRepositoryInterface {
    /**
     * The urls of the page's custom blocks, in order; empty for an unknown page.
     */
    fun getCustomBlockUrls(pageId: String): List<String>
}

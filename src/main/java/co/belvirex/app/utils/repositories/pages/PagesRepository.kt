/*
 * Returns the custom block urls that the loaded config lists for a page id, or an empty list when
 * the config, its pages or the id is missing.
 */
package co.belvirex.app.utils.repositories.pages

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface

/**
 * The hybrid pages of the app config.
 */
class PagesRepository : PagesRepositoryInterface {
    override fun getCustomBlockUrls(pageId: String): List<String> =
        AppConfigRepository.appConfigLiveData.value?.pages?.get(pageId).orEmpty()
}

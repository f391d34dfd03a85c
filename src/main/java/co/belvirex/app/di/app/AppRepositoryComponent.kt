package co.belvirex.app.di.app

import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface

class AppRepositoryComponent(
    private val themesRepository: ThemesRepositoryInterface,
) : RepositoryComponent {

    override fun getThemesRepository(): ThemesRepositoryInterface = themesRepository
}

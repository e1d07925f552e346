package app.pelnodex.features.main.ui.favorites

import app.auth.contract.AuthContract
import app.navigation.screens.AnimeDetailsScreen
import app.network.UserInteractor
import app.player.BaseViewModel
import e.p.q
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import n.a.a.f_2
import obralin.com.ua.core.features.main.models.Anime

class FavoritesViewModel(private val mUserInteractor: UserInteractor,
                         private val mRouter: f_2,
                         private val catcher: AuthContract
) : BaseViewModel() {
    val errors = q<String>()
    val animes: q<List<Anime>> = q()
    val loading = q<Boolean>()

    init {
        animes.b(k.a.c.a)
        if (animes.a() == null) loadFavorites()
    }

    fun openDetails(anime: Anime) {
        mRouter.a(AnimeDetailsScreen(anime))
    }

    fun loadFavorites(): Job = launch {
        loading.a(true)
        try {
            val list = mUserInteractor.repository.a()
            // Every loaded item is flagged as favourite, so this screen shows them all as
            // favourites whatever value they were loaded with.
            list.forEach { it.isFavorite = 1 }
            animes.b(list)
            // On success an empty string is published, replacing any earlier error message.
            errors.a("")
        } catch (th: Throwable) {
            // Failures go to catcher along with a message asking the user to log in to load
            // bookmarks.
            catcher.a(th) { errors.a("Авторизуйтесь для загрузки закладок") }
        } finally {
            // Runs on both success and failure, so loading is always reset to false.
            loading.a(false)
        }
    }
}

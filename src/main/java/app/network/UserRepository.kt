/*
 * Wraps the favourites API and the auth endpoint, and keeps the in-memory AnimeList in step with
 * the server's favourites.
 */
package app.network

import app.auth.model.LoginForm
import app.auth.model.SlaveToken
import app.catalog.auth.AuthRequest
import app.data.AnimeList
import app.data.LocalStorage
import obralin.com.ua.core.features.main.models.Anime

class UserRepository(
      val api: ApiService,
    val storage: LocalStorage,
    private val memoryStorage: AnimeList,
    val apiSlave: AuthApi,
) {

    suspend fun getFavorites(): List<Anime> {
        val token = storage.accessToken
        // Without a stored token nothing is fetched, and memoryStorage.animes is left as it was.
        return if (token == null) {
            listOf()
        } else {
            val result = api.getFavorites(token.token)
            val favorites = result.data
            favorites.forEach {
                it.isFavorite = 1
            }
            // Replaces the remembered list wholesale, so ids dropped on the server stop being
            // flagged by lookups that read this list.
            memoryStorage.animes = favorites
            return favorites
        }
    }
    suspend fun slaveLogin(loginForm: LoginForm): SlaveToken {
        val request = AuthRequest(loginForm.login!!, loginForm.password!!)
        return apiSlave.requestAuthToken(request).result
    }
}

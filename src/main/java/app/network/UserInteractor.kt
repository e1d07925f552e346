/*
 * Runs the two login flows and the logged-out check on top of UserRepository's API clients and
 * LocalStorage. Each login validates the form first, then calls the backend and saves what it
 * returns.
 */
package app.network

import app.auth.model.LoginForm
import app.auth.model.SlaveAccess
import app.common.JwtTokenParser
import app.version.VersionUseCase

class UserInteractor(
    val repository: UserRepository,
    val versionUseCase: VersionUseCase,
    private val validator: LoginValidator,
    private val jwtUtils: JwtTokenParser,
) {
    suspend fun masterLogin(loginForm: LoginForm) {
        // Blank fields are refused by the form's validator before anything is sent.
        validator.validate(loginForm)
        val token = repository.api.getToken(loginForm.login!!, loginForm.password!!)
        repository.storage.setAccessToken(token)
    }
    fun isLoggedOut(): Boolean {
        val token = repository.storage.getAccessTokenValue()
        // Only the presence of a stored token counts; its expiry is not checked here.
        return token == null
    }

    suspend fun slaveLogin(loginForm: LoginForm) {
        validator.validate(loginForm)
        val slaveToken = repository.slaveLogin(loginForm)
        // The access token is decoded only to read its subscription, which is stored alongside
        // both raw tokens.
        val accessToken = jwtUtils.parseAccessToken(slaveToken.accessToken)
        val slaveAccess = SlaveAccess(slaveToken.accessToken, slaveToken.refreshToken, accessToken.subscription)
        repository.storage.setCredentials(slaveAccess)
    }
}

/*
 * Keeps the ArcGIS authentication setup in step with the signed-in user by collecting the
 * current-user flow, so run suspends for as long as that flow emits. For each user it installs one
 * OAuth configuration chosen from the portal URL and version. On sign-out it clears certificates
 * and configurations, revokes cached credentials and wipes the persisted credential store.
 */
package auth

import app.account.UserService
import logging.AppLogger
import com.esri.arcgisruntime.security.AuthenticationManager
import com.esri.arcgisruntime.security.OAuthConfiguration
import kotlinx.coroutines.flow.collect

class SetupServiceJob(private val service: AuthConfiguration) {

    suspend fun run() {
        UserService.currentUserFlow.collect { user ->
            AuthenticationManager.clearOAuthConfigurations()
            if (user != null) {
                val oAuthConfig = oAuthConfiguration(user.portalUrl, user.portalVersion)
                AppLogger.v("OAuth Configuration - redirect: ${oAuthConfig.redirectUri ?: ""} client: ${oAuthConfig.clientId} expiration: ${oAuthConfig.expiration}")
                AuthenticationManager.addOAuthConfiguration(oAuthConfig)
            } else {
                AuthenticationManager.clearTrustedCertificates()
                AuthenticationManager.clearOAuthConfigurations()
                AuthenticationManager.CredentialCache.removeAndRevokeAllCredentialsAsync()

                service.credentialPersistence.clear()
            }
        }
    }

    private fun oAuthConfiguration(url: String?, portalVersion: String?) : OAuthConfiguration {
        // An empty portal URL uses the default configuration; any other URL gets the configuration
        // for the portal's version.
        return if (isEmptyUrl(url)) OAuthConfigurations.getOAuthConfiguration() else OAuthConfigurations.getConfigurationForVersion(portalVersion)
    }

}

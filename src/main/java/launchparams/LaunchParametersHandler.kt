package launchparams

import app.maphost.MapActions.ParamKey
import app.maphost.UrlSchemeManager

/**
 * Hands on the launch parameters (an app link's map request) that waited for a signed-in user.
 * UrlSchemeManager stored them in MapActions when the link came in; once a user is configured the
 * request can run.
 */
class LaunchParametersHandler(private val parameters: Map<ParamKey, String>) {
    fun handle() {
        UrlSchemeManager.attemptToProcessURLScheme()
    }
}

/*
 * Implements the Google login host API by calling success on the given callback at once with a
 * freshly built identity token.
 */
package app.login.plugin

import plugin.ActivityPluginDelegate
import login.GoogleLoginHostApi
import login.IdentityToken
import login.ResultCallback

class LoginEnvironmentPlugin : ActivityPluginDelegate(), GoogleLoginHostApi {
    override fun startLogin(result: ResultCallback) {
        result.success(IdentityToken.Builder().setIdentityToken("").build())

    }
}

/*
 * Builds a BLGMobileSDK from the environment configuration and the user's session. Anonymous
 * provider objects supply API keys, base URLs, the platform name, the auth token and Prividex
 * settings to the SDK builder. Their getters read environmentManager.envConfig or userRepo on each
 * access rather than copying values at build time. Token refresh is delegated to jaltaLiaRepo,
 * which is given userRepo.
 */
package com.elsavia.data.repo.kmm

import elsavia.core.BFFBaseUrlConfiguring
import elsavia.core.BFFSessionAuthenticating
import elsavia.core.BFFSessionConfiguring
import elsavia.core.BFFPrividexConfig
import elsavia.core.BLGMobileSDK

import com.elsavia.data.conf.EnvironmentData
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo

class BLGMobileSDKFactory(internal val userRepo: UserRepo, internal val jaltaLiaRepo: JaltaLiaRepo, envConfig: () -> EnvironmentData) {

    /**
     * One manager per factory, built from the supplier lambda; every config getter below reads
     * through it.
     */
    private val environmentManager = EnvironmentManager(envConfig)

    fun create(): BLGMobileSDK {

        val sessionConfig: BFFSessionConfiguring = object : BFFSessionConfiguring  {
            // A getter rather than a stored value, so the key is looked up on each access instead
            // of being fixed when create() runs.
            override val apiKey: String get() {
                return environmentManager.envConfig.backForFront.apiKey
            }

            override val chatbotApiKey: String get() {
                return environmentManager.envConfig.chatbot.apiKey
            }

            override val platform: String get() {
                return "android"
            }
        }

        val sessionAuth: BFFSessionAuthenticating = object : BFFSessionAuthenticating {
            override val authToken: String? get() {
                // Null when userRepo holds no token; the null is passed on unchanged.
                return userRepo.token?.accessToken
            }

            // Refreshes the JaltaLia token held by the user repository
            override suspend fun refreshAuthToken(): String {
                // Only the access token is returned from the refresh result.
                return jaltaLiaRepo.refreshAccessToken(userRepo).accessToken
            }
        }

        val sessionUrl: BFFBaseUrlConfiguring = object : BFFBaseUrlConfiguring  {
            override val commonBaseUrl: String get() {
                return environmentManager.envConfig.backForFront.rootUrl
            }
            override val chatbotBaseUrl: String get() {
                return environmentManager.envConfig.chatbot.url
            }
        }

        // Each create() call returns a new SDK with new provider objects, with SDK logging turned
        // off.
        return BLGMobileSDK.Builder()
            .log(false)
            .withSessionConfiguration(sessionConfig)
            .withBaseUrlConfiguration(sessionUrl)
            .withAuthTokenProvider(sessionAuth)
            .withPrividexConfig(object : BFFPrividexConfig {
                override val apiKey: String get() {
                    return environmentManager.envConfig.prividex.apiKey
                }

                override val issuer: String get() {
                    return environmentManager.envConfig.prividex.issuer
                }
            })
            .build()
    }
}

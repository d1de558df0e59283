/*
 * Registers a named provider function in a Koin module. The provider reads raw per-service string
 * arrays from Env.get() and maps them, by fixed array positions, into one EnvironmentData that
 * holds ten service settings objects.
 */
package com.elsavia.data.conf

import com.elsavia.data.Env
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier the provider is bound under. Consumers must request it with named(ENV_CONFIG_PROVIDER)
 * or Koin will not resolve it.
 */
const val ENV_CONFIG_PROVIDER = "EnvConfigProvider"

val MODULE_APP: Module = module {
    single<() -> EnvironmentData>(named(ENV_CONFIG_PROVIDER)) {
        // Koin keeps one instance of this lambda, but each invocation calls Env.get() again and
        // builds a fresh EnvironmentData.
        return@single {
            val os = Env.get()
            toEnvironmentData(os)
        }
    }
}

// Env.get() returns one array of string values per service, in a fixed order.
private fun toEnvironmentData(os: Array<out Any?>): EnvironmentData {

    // Every entry is cast unchecked. A shorter array, a missing index or a non-String value throws
    // when the provider is invoked, not at startup.
    val r5Data = R5Data(domain = (os[0] as Array<*>)[0] as String, clientId = (os[0] as Array<*>)[1] as String)

    val woosMap = WoosMapData(apiKey = (os[1] as Array<*>)[0] as String)

    val bff = BFFData(rootUrl = standInUrl((os[2] as Array<*>)[0] as String, "graphql"), apiKey = (os[2] as Array<*>)[1] as String)

    val hmacData = HmacData(secret = (os[3] as Array<*>)[0] as String)

    val appsFlyerData = AppsFlyerData(apiKey = (os[4] as Array<*>)[0] as String)

    val ssl = SSLData(pinningKey = (os[5] as Array<*>)[0] as String, previousPinningKey = (os[5] as Array<*>)[1] as String)

    val batch = BatchData(apiKey = (os[6] as Array<*>)[0] as String, inboxSecret = (os[6] as Array<*>)[1] as String)

    val prividex = PrividexData(apiKey = (os[7] as Array<*>)[0] as String, issuer = (os[7] as Array<*>)[1] as String)

    val chatbot = ChatbotData(url = standInUrl((os[8] as Array<*>)[0] as String, "chatbot"), apiKey = (os[8] as Array<*>)[1] as String)

    val algolia = AlgoliaData(applicationId = (os[9] as Array<*>)[0] as String, apiKey = (os[9] as Array<*>)[1] as String)

    return EnvironmentData(backForFront = bff, jaltaLia = r5Data, woosMap = woosMap,
        hmac = hmacData, appsFlyer = appsFlyerData, ssl = ssl, batch = batch,
        prividex = prividex,
        chatbot = chatbot,
        algolia = algolia
    )
}

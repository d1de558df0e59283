/*
 * Turns an Apollo GraphQL error into typed fields, read once in init from the error's extensions
 * map by the companion keys. A missing key or a value of another type leaves its field null.
 */
package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Error

class BFFError(source: Error) {

    val code: Any?
    val codeReasonPhrase: String?
    val message: String?
    private val localisation: String?
    val displayable: Boolean
    private val classification: String?

    init {

        val extensions = source.extensions

        // A message containing "429 Too Many Requests" gives "429" whatever the extensions hold.
        // Otherwise a numeric code such as 404 becomes "404", a string is kept as it is, and any
        // other type gives null.
        code = when {
            // Rate limiting is reported in the message, not in the extensions
            source.message.contains("429 Too Many Requests") -> "429"
            else -> extensions?.get(EXTENSION_CODE)?.let { (it as? Number)?.toString() ?: (it as? String) }
        }

        codeReasonPhrase = extensions?.get(EXTENSION_CODE_REASON_PHRASE) as? String
        message = extensions?.get(EXTENSION_MESSAGE) as? String
        localisation = extensions?.get(EXTENSION_LOCALE) as? String
        // Only a Boolean true counts, so a string "true" or a missing key gives false.
        displayable = extensions?.get(EXTENSION_DISPLAYABLE) as? Boolean == true
        classification = extensions?.get(EXTENSION_CLASSIFICATION) as? String
    }

    companion object {
        const val EXTENSION_CODE = "errorCode"
        const val EXTENSION_CODE_REASON_PHRASE = "errorCodeReasonPhrase"
        const val EXTENSION_MESSAGE = "errorMessage"
        const val EXTENSION_LOCALE = "errorLocalisationMessage"
        const val EXTENSION_DISPLAYABLE = "errorDisplayable"
        const val EXTENSION_CLASSIFICATION = "classification"
    }
}

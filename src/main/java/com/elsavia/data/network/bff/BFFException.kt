/*
 * Wraps a list of errors in one exception whose message lists them all; from builds that list from
 * Apollo errors.
 */
package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Error
import com.google.gson.GsonBuilder
import kotlin.text.prependIndent

class BFFException(val errors: List<BFFError>) : Exception(msg(errors)) {
    companion object {
        fun msg(errors: List<BFFError>): String {
            val gson = GsonBuilder().setPrettyPrinting().create()
            // Each error becomes pretty-printed JSON, prefixed "- ", tab-indented line by line,
            // with a blank line between errors.
            return "Error with BFF : \n ${errors.joinToString(separator = "\n\n") { "- ${gson.toJson(it)}".prependIndent("\t") }}"
        }

        fun from(errors: List<Error>): BFFException {
            return BFFException(errors.map { BFFError(it) })
        }
    }

    /**
     * An empty list or more than one error gives false.
     */
    val isJustNoContent: Boolean
        get() = errors.size == 1 && errors.first().code == "204"

    fun hasError(code: String) = this.errors.any { error -> error.code == code }
}

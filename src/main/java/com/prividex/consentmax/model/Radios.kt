/*
 * Holds an accept and a reject label, read from two required JSON strings or, via fallback, fixed
 * French wording.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class Radios(val accept: String, val reject: String) {
    companion object {
        fun fromJson(json: JSONObject): Radios {
            return Radios(json["accept"] as String, json["reject"] as String)
        }

        fun fallback(): Radios {
            return Radios("J'accepte", "Je refuse")
        }
    }
}

/*
 * Converts an AppLockMessage to and from JSON with the given Json instance so it can be a
 * navigation argument: percent-encoded inside a route, plain in a Bundle.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.elsavia.data.db.beans.AppLockMessage

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AppLockMessageNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<AppLockMessage>(
    isNullableAllowed = isNullableAllowed
) {
    override fun get(bundle: Bundle, key: String): AppLockMessage? {
        return bundle.getString(key)?.let {
            json.decodeFromString<AppLockMessage?>(it)
        }
    }

    /**
     * Undoes serializeAsValue in reverse order, percent-decoding first; for example,
     * %7B%22a%22%3A1%7D becomes {"a":1} before JSON decoding.
     */
    override fun parseValue(value: String): AppLockMessage {
        return json.decodeFromString(Uri.decode(value))
    }

    override fun serializeAsValue(value: AppLockMessage): String {
        return Uri.encode(json.encodeToString(value))
    }

    override fun put(bundle: Bundle, key: String, value: AppLockMessage) {
        bundle.putString(key, json.encodeToString(value))
    }
}

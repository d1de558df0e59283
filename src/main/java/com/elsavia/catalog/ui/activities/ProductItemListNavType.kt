/*
 * Carries a ProductItemList as a navigation argument by turning it into JSON with the given Json
 * instance: percent-encoded when placed in a route, left plain when stored in a Bundle.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.elsavia.data.models.wishlist.ProductItemList

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ProductItemListNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<ProductItemList>(
    isNullableAllowed = isNullableAllowed
) {
    override fun get(bundle: Bundle, key: String): ProductItemList? {
        return bundle.getString(key)?.let {
            json.decodeFromString<ProductItemList?>(it)
        }
    }

    override fun parseValue(value: String): ProductItemList {
        return json.decodeFromString<ProductItemList>(Uri.decode(value))
    }

    override fun serializeAsValue(value: ProductItemList): String {
        return Uri.encode(json.encodeToString(value))
    }

    /**
     * The Bundle holds unencoded JSON, so get decodes it directly without Uri.decode; get returns
     * null when the key is absent.
     */
    override fun put(bundle: Bundle, key: String, value: ProductItemList) {
        bundle.putString(key, json.encodeToString(value))
    }
}

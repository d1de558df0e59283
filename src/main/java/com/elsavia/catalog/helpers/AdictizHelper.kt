package com.elsavia.catalog.helpers

import android.net.Uri
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.hashSHA256Hmac

/**
 * The address of an Adictiz game campaign for the signed-in user: the campaign's url with the
 * user's id, favourite store and their signature by the campaign's private key.
 */
object AdictizHelper {

    fun getUrl(userRepo: UserRepo, url: String, key: String): String {
        val userId = userRepo.profile?.contactId.orEmpty()
        val store = userRepo.favoriteShopCode.orEmpty()
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("id", userId)
            .appendQueryParameter("store", store)
            .appendQueryParameter("key", "$userId$store".hashSHA256Hmac(key).orEmpty())
            .build()
            .toString()
    }
}

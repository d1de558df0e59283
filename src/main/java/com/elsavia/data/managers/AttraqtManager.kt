/*
 * Builds tracking events as JSON and posts them to AttraqtApi, but only while PrivacyManager
 * reports Attraqt as enabled. A session UUID is kept in private shared preferences and copied into
 * the shared companion attraqtUUID, which every event embeds as its session id. setAttraqtUUID
 * should run before the track methods, because until then events carry "-1". Each public track
 * method picks an action string, builds the payload through attraqtJSONObject and passes it to
 * sendToAttraqt, which sends it in a fire-and-forget coroutine.
 */
package com.elsavia.data.managers

import android.content.Context
import android.content.SharedPreferences

import com.elsavia.data.R
import com.elsavia.data.network.AttraqtApi
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.putString

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.ConnectException
import java.util.UUID

import kotlinx.coroutines.GlobalScope

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AttraqtManager(
    val context: Context,
    private val recommendationsRepo: RecommendationsRepo,
    val privacyManager: PrivacyManager
) : KoinComponent {
    private val attraqtApi: AttraqtApi by inject()

    private val prefs: SharedPreferences = context.getSharedPreferences("attraqt", Context.MODE_PRIVATE)

    /**
     * It will retrieve last attraqt UUID or generate one if its the first use of the app
     */
    suspend fun setAttraqtUUID() {
        // retrieve last uuid or create one
        if(prefs.getString(PREF_ATTRAQT_UUID, null) == null) {
            // This branch runs only when no UUID is stored, so the repository subscription happens
            // once for as long as the preference exists.
            val newUuid = UUID.randomUUID().toString()
            prefs.putString(PREF_ATTRAQT_UUID, newUuid)

            recommendationsRepo.subscribeForRecommendationsSessionId(newUuid)
        }

        // fall back to "-1" when Attraqt tracking is disabled
        attraqtUUID = if(privacyManager.isAttraqtEnabled()) {
            // The "-1" default applies only if the key is missing, and toString turns the nullable
            // result into a non-null String.
            prefs.getString(PREF_ATTRAQT_UUID, "-1").toString()
        } else {
            "-1"
        }
    }

    private fun sendToAttraqt(jsonParams: String) {
        if(privacyManager.isAttraqtEnabled()) {
            // Runs in GlobalScope so the caller never waits, and failures inside the block are
            // recorded to Crashlytics rather than rethrown.
            GlobalScope.launchApiRequest("sendToAttraqt") {
                try {
                    val body = jsonParams.toRequestBody("application/json; charset=utf-8".toMediaType())
                    attraqtApi.postTracking(context.getString(R.string.attraqt_apikey), body)
                } catch (e: ConnectException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    private fun attraqtJSONObject(action: String, productId: String? = null, sourceId: String? = null,
                                  quantity: Int? = null, orderId: String? = null, widgetId: String? = null): JSONObject {
        return JSONObject().apply {
            put("action", action)

            put("target", JSONObject().apply {
                // Leading zeros are stripped, so "000123" becomes "123", while a null id stays
                // null.
                put("product", productId?.trimStart('0'))
            })

            put("sourceId", sourceId)

            // org.json removes a key that is put with a null value, so unset metadata fields such
            // as price and currency are left out of the payload.
            put("metadata", JSONObject().apply {
                put("quantity", quantity)
                put("orderId", orderId)
                put("price", null)
                put("currency", null)
                put("widgetId", widgetId)
            })

            put("user", JSONObject().apply {
                put("identities", JSONObject().apply {
                    put("sessionid", attraqtUUID)
                    put("idrcu", null)
                })

                put("segments", JSONArray())
                put("traits", JSONObject())
            })
        }
    }

    fun sendTrackViewProduct(productId: String) {
        // A view event carries only the product id, so quantity, order and widget stay unset.
        val jsonParams = attraqtJSONObject(action = "view", productId = productId).toString()
        sendToAttraqt(jsonParams)
    }

    fun sendTrackRecommendationCliked(productId: String, sourceId: String, widgetId: String?) {
        val jsonParams = attraqtJSONObject(action = "click", productId = productId, sourceId = sourceId, widgetId = widgetId).toString()
        sendToAttraqt(jsonParams)
    }

    fun sendTrackAddToCartProduct(productId: String, quantity: Int) {
        val jsonParams = attraqtJSONObject(action = "add-to-cart", productId = productId, quantity = quantity).toString()
        sendToAttraqt(jsonParams)
    }

    fun sendTrackPurchaseProduct(orderId: String?) {
        // A null order id sends nothing.
        orderId?.let {
            val jsonParams = attraqtJSONObject(action = "add-to-cart", orderId = orderId).toString()
            sendToAttraqt(jsonParams)
        }
    }

    companion object {
        private const val PREF_ATTRAQT_UUID = "ATTRAQT_UUID"
        /**
         * Shared by all instances, it stays "-1" until setAttraqtUUID runs, and it is set back to
         * "-1" whenever tracking is disabled.
         */
        var attraqtUUID = "-1"
    }
}

/*
 * Optional tracking identity fields (user id, GDPR consent string and session id), serialized
 * under the annotated snake_case keys.
 */
package com.elsavia.data.models.cart

import com.google.gson.annotations.SerializedName

data class OrderSponsoredTrackingContextUser(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("gdpr_consent")
    val gdprConsent: String? = null,
    @SerializedName("session_id")
    val sessionId: String? = null
)

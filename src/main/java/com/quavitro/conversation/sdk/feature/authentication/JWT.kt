package com.quavitro.conversation.sdk.feature.authentication

import android.util.Base64
import com.quavitro.conversation.sdk.QuaviTroSDK
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * The visitor's session token, with the claims the SDK reads from its payload: the visitor id, the
 * XMPP JID and the expiry date.
 *
 * @throws QuaviTroSDK.Error.InvalidJwtException when the token is not a readable JWT
 */
internal class JWT(val token: String) {

    class Claims(val id: String?, val jid: String, val expiresAt: Date)

    val claims: Claims = try {
        val parts = token.split(".")
        if (parts.size < 2) throw QuaviTroSDK.Error.InvalidJwtException()
        val payload = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        Claims(
            id = payload.optString("id").takeIf { it.isNotEmpty() },
            jid = payload.optString("jid"),
            expiresAt = Date(payload.optLong("exp") * 1000)
        )
    } catch (e: JSONException) {
        throw QuaviTroSDK.Error.InvalidJwtException()
    } catch (e: IllegalArgumentException) {
        throw QuaviTroSDK.Error.InvalidJwtException()
    }

    val expiresAt: Date get() = claims.expiresAt
}

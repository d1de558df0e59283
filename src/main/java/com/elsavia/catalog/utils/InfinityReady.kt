package com.elsavia.catalog.utils

import co.jaltalia.identity.sdk.core.models.AuthToken

/**
 * Whether the token can start the Infinity subscription: the subscription refreshes the access token
 * before its page opens (ElsaviaBaseActivity.startInfinitySubscription), which needs a refresh token.
 */
fun AuthToken.isInfinityReady(): Boolean = accessToken.isNotBlank() && !refreshToken.isNullOrBlank()

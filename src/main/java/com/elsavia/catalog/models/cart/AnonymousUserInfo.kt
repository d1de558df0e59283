/*
 * Parcelable record of an anonymous user id and where they connected from.
 */
package com.elsavia.catalog.models.cart

import android.os.Parcelable
import com.elsavia.catalog.ui.login.AuthOrigin
import kotlinx.android.parcel.Parcelize

/**
 * The connectedFrom type is AuthOrigin.NORMAL itself, so no other AuthOrigin case can be stored.
 */
@Parcelize
class AnonymousUserInfo(
    val anonymousUserId: String,
    val connectedFrom: AuthOrigin.NORMAL,
) : Parcelable

package com.elsavia.data.utils

import android.os.Parcelable
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.elsavia.data.models.user.rcu.UserAccountInfo
import kotlinx.parcelize.Parcelize

/**
 * keeps memory of the jwt from JaltaLia
 */
interface AuthHolder {
    /**
     * current jwt
     */
    var token: AuthToken?

    /**
     * Authentication data
     */
    var authData: AuthData?

    /**
     * current local profile
     */
    var profile: UserAccountInfo?

    @Parcelize
    data class InMemory(
        override var token: AuthToken? = null,
        override var authData: AuthData? = null,
        override var profile: UserAccountInfo? = null
    ) : AuthHolder, Parcelable
}

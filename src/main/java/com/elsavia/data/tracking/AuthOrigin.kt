/*
 * Describes where an authentication flow started, as a parcelable sealed type whose objects supply
 * sign-in and sign-up tracking pages and navigation labels; CHECKOUT overrides both pages, while
 * NORMAL keeps the standard defaults.
 */
package com.elsavia.data.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthOrigin : Parcelable {
    /**
     * Default used by any origin that does not override it, which is NORMAL here.
     */
    open val trackingSigninPage : Page.Signin
        get() = Page.SignInStandard
    open val trackingSignupPage : Page.Signup
        get() = Page.SignUpStandard
    abstract val trackingSigninNavLabel : String
    abstract val trackingSignupNavLabel : String

    @Parcelize
    object CHECKOUT : AuthOrigin() {
        override val trackingSigninPage = Page.SignInCheckout
        override val trackingSignupPage = Page.SignUpCheckout
        override val trackingSigninNavLabel = "connexion_tunnel"
        override val trackingSignupNavLabel = "inscription_tunnel"
    }
    @Parcelize
    object NORMAL : AuthOrigin() {
        override val trackingSigninNavLabel = "connexion_hors_tunnel"
        override val trackingSignupNavLabel = "inscription_hors_tunnel"
    }
}

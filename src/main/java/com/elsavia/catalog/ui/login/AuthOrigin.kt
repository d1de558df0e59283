package com.elsavia.catalog.ui.login

import android.os.Parcelable
import com.elsavia.catalog.tracking.pages.PageTracking
import kotlinx.android.parcel.Parcelize

/**
 * Sealed hierarchy used to map authentication origins with:
 * * navigation labels to be adapted according to context
 * * tracking identifiers
 */
sealed class AuthOrigin : Parcelable {
    /**
     * Keeps the default Normal signin and signup pages.
     */
    @Parcelize
    object NORMAL : AuthOrigin() {
        override val trackingSigninNavLabel: String
            get() = "connexion_hors_tunnel"
        override val trackingSignupNavLabel: String
            get() = "inscription_hors_tunnel"
    }

    @Parcelize
    object CHECKOUT : AuthOrigin() {
        override val trackingSigninNavLabel: String
            get() = "connexion_tunnel"
        override val trackingSignupNavLabel: String
            get() = "inscription_tunnel"
        /**
         * Narrower return types are allowed because the overrides are covariant with SigninPage
         * and SignupPage.
         */
        override val trackingSigninPage: PageTracking.CheckoutSigninPage
            get() = PageTracking.CheckoutSigninPage
        override val trackingSignupPage: PageTracking.CheckoutSignupPage
            get() = PageTracking.CheckoutSignupPage
    }

    /**
     * Signin page tracking for current authentication process.
     */
    open val trackingSigninPage: PageTracking.SigninPage
        get() = PageTracking.NormalSigninPage

    /**
     * Signup page tracking for current authentication process.
     */
    open val trackingSignupPage: PageTracking.SignupPage
        get() = PageTracking.NormalSignupPage

    /**
     * Every origin must supply its own nav labels, while the page trackers fall back to the Normal
     * pages.
     */
    abstract val trackingSigninNavLabel: String
    abstract val trackingSignupNavLabel: String
}

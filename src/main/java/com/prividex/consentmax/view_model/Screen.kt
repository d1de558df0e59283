/*
 * Lists the dialog's screens. INTRO is both the starting screen and the back target.
 */
package com.prividex.consentmax.view_model

internal enum class Screen {
    INTRO, CUSTOMIZE, RETAILER, PRIVACY
}

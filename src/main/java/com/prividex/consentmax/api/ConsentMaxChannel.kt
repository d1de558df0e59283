package com.prividex.consentmax.api

/**
 * Consent channel types.
 */
enum class ConsentMaxChannel {
    /**
     * Only two channels exist, so any code matching on this enum must cover both.
     */
    APP, KIOSK
}

/*
 * Consent block of a Prividex payload: GDPR flag plus TCF string.
 */
package com.elsavia.data.tracking

data class PrividexConsent(
    val gdprApplies: Boolean,
    val tcfString: String
)

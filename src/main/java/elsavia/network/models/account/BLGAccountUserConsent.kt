/*
 * Maps a user consent from the ConsentInfoFragment result and back to the InputUserConsent
 * mutation input.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.ConsentInfoFragment
import com.elsavia.apollo.queries.type.InputUserConsent

data class BLGAccountUserConsent(
    val name: String,
    val granted: Boolean,
    val consentType: String?,
) {
    companion object {
        fun from(dto: ConsentInfoFragment): BLGAccountUserConsent {
            return BLGAccountUserConsent(dto.name, dto.granted, dto.consentType)
        }
    }
}

/**
 * Only name and granted are sent, so consentType does not survive a round trip through this
 * conversion.
 */
fun BLGAccountUserConsent.toInputUserConsent(): InputUserConsent {
    return InputUserConsent(
        name = this.name,
        granted = this.granted
    )
}

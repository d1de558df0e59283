/*
 * Holds a consent name and granted flag and copies both into an InputUserConsent.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.type.InputUserConsent

data class BLGInputUserConsent(
    val name: String,
    val granted: Boolean
) {
    fun toInputUserConsent() =  InputUserConsent(
        name = name,
        granted = granted
    )
}

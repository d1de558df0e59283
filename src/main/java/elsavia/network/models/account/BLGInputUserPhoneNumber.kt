/*
 * Holds a phone number with three nullable flags and converts it to the generated
 * InputUserPhoneNumber type.
 */
package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputUserPhoneNumber

data class BLGInputUserPhoneNumber(
    val phoneNumber: String,
    val login: Boolean?,
    val contact: Boolean?,
    val defaultContact: Boolean?
) {
    /**
     * Named arguments let login come last here; null flags become Optional.Absent and are omitted.
     */
    fun toInputUserPhoneNumber() =  InputUserPhoneNumber(
        phoneNumber = phoneNumber,
        contact = Optional.presentIfNotNull(contact),
        defaultContact = Optional.presentIfNotNull(defaultContact),
        login = Optional.presentIfNotNull(login)
    )
}

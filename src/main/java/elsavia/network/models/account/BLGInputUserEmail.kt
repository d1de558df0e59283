/*
 * Holds an e-mail with three nullable flags and converts it to the generated InputUserEmail type.
 */
package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputUserEmail

data class BLGInputUserEmail(
    val email: String,
    val login: Boolean?,
    val contact: Boolean?,
    val defaultContact: Boolean?
) {
    /**
     * Null flags become Optional.Absent and are omitted from the request, not sent as null.
     */
    fun toInputUserEmail() =  InputUserEmail(
        email = email,
        login = Optional.presentIfNotNull(login),
        contact = Optional.presentIfNotNull(contact),
        defaultContact = Optional.presentIfNotNull(defaultContact)
    )
}

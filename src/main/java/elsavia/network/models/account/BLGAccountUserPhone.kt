/*
 * Turns a phone-number fragment from the GraphQL layer into a plain account model, copying the
 * number and its type and lifting the four contact and login flags out of the nested user-contact
 * fragment. The flags are declared var, so callers can change them after mapping.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.PhoneNumberInfoFragment

data class BLGAccountUserPhone(
    val phoneNumber: String,
    val phoneNumberType: String?,
    var contact: Boolean?,
    var defaultContact: Boolean?,
    var defaultLogin: Boolean?,
    var login: Boolean?
) {
    companion object {
        fun from(dto: PhoneNumberInfoFragment): BLGAccountUserPhone {
            val phoneNumber = dto.phoneNumber
            val phoneNumberType = dto.phoneNumberType
            val login = dto.userContactFragment.login
            val contact = dto.userContactFragment.contact
            val defaultContact = dto.userContactFragment.defaultContact
            val defaultLogin = dto.userContactFragment.defaultLogin

            // Arguments are positional and follow the constructor order (contact, defaultContact,
            // defaultLogin, login), not the order the locals were read in; swapping two of them
            // would silently mix up the Boolean flags.
            return BLGAccountUserPhone(
                phoneNumber,
                phoneNumberType,
                contact,
                defaultContact,
                defaultLogin,
                login
            )
        }
    }
}

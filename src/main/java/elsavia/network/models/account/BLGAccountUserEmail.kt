/*
 * Builds a mutable email model from EmailInfoFragment, taking the address directly and four flags
 * from its nested userContactFragment.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.EmailInfoFragment

data class BLGAccountUserEmail(
    var email: String,
    var login: Boolean?,
    var contact: Boolean?,
    var defaultContact: Boolean?,
    var defaultLogin: Boolean?
) {
    companion object {
        /**
         * The four flags are nullable and copied unchanged, so a null in the fragment stays null
         * here.
         */
        fun from(dto: EmailInfoFragment): BLGAccountUserEmail {
            return BLGAccountUserEmail(
                dto.email,
                dto.userContactFragment.login,
                dto.userContactFragment.contact,
                dto.userContactFragment.defaultContact,
                dto.userContactFragment.defaultLogin
            )
        }
    }
}

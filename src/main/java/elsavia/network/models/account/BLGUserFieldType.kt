/*
 * Mirrors the generated UserFieldType enum one-to-one, giving account models their own copy of
 * each field kind.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.type.UserFieldType

enum class BLGUserFieldType {
    CIVILITY,
    ADDRESS_TYPE,
    CONTACT_TYPE,
    CONSENT_NAME,
    UNKNOWN__;

    companion object {
        /**
         * The when lists every generated constant with no else branch, so a constant added to
         * UserFieldType stops this compiling until it is mapped here.
         */
        fun from(dto: UserFieldType): BLGUserFieldType = when(dto) {
            UserFieldType.CIVILITY -> BLGUserFieldType.CIVILITY
            UserFieldType.ADDRESS_TYPE -> BLGUserFieldType.ADDRESS_TYPE
            UserFieldType.CONTACT_TYPE -> BLGUserFieldType.CONTACT_TYPE
            UserFieldType.CONSENT_NAME -> BLGUserFieldType.CONSENT_NAME
            UserFieldType.UNKNOWN__ -> BLGUserFieldType.UNKNOWN__
        }
    }
}

/*
 * Holds a user's postal address and converts it both ways against Apollo GraphQL types. from()
 * copies an AddressInfoFragment query result field by field, and toInputUserAddress() builds the
 * InputUserAddress mutation input from it.
 */
package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.fragment.AddressInfoFragment
import com.elsavia.apollo.queries.type.InputUserAddress

/**
 * id defaults to null, so an address can be built without one; toInputUserAddress then leaves id
 * absent in the input.
 */
data class BLGAccountUserAddress(
    val id: Int? = null,
    val addressType: String,
    val isDefault: Boolean,
    val civility: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val complement: String?,
    val suite1: String?,
    val suite2: String?,
    val zipCode: String?,
    val localizationCode: String?,
    val city: String,
    val country: String,
    val phoneNumber: String?,
    val region: String?,
) {
    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order; swapping two String fields such as suite1 and suite2 would still compile.
         */
        fun from(dto: AddressInfoFragment): BLGAccountUserAddress {
            return BLGAccountUserAddress(
                dto.id,
                dto.addressType,
                dto.isDefault,
                dto.civility,
                dto.firstName,
                dto.lastName,
                dto.address,
                dto.complement,
                dto.suite1,
                dto.suite2,
                dto.zipCode,
                dto.localizationCode,
                dto.city,
                dto.country,
                dto.phoneNumber,
                dto.region
            )
        }
    }
}

/**
 * Non-null fields are passed directly, while each nullable one goes through
 * Optional.presentIfNotNull: a null zipCode becomes Optional.Absent, which Apollo leaves out of
 * the input, and "1234" becomes Optional.Present("1234").
 */
fun BLGAccountUserAddress.toInputUserAddress(): InputUserAddress {
    return InputUserAddress(
        address = this.address,
        addressType = this.addressType,
        city = this.city,
        civility = this.civility,
        complement = Optional.presentIfNotNull(this.complement),
        country = this.country,
        firstName = this.firstName,
        id = Optional.presentIfNotNull(this.id),
        isDefault = this.isDefault,
        lastName = this.lastName,
        localizationCode = Optional.presentIfNotNull(this.localizationCode),
        phoneNumber = Optional.presentIfNotNull(this.phoneNumber),
        region = Optional.presentIfNotNull(this.region),
        suite1 = Optional.presentIfNotNull(this.suite1),
        suite2 = Optional.presentIfNotNull(this.suite2),
        zipCode = Optional.presentIfNotNull(this.zipCode)
    )
}

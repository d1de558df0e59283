/*
 * Converts the intervention contact fragment into the contact model. Address and civility are
 * converted by their own from methods, and only when present. The other fields are copied as they
 * are. Every field except the two applicability flags may be null.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment

data class BLGSupportInterventionContact(
  val address: BLGSupportInterventionContactAddress?,
  val civility: BLGCivility?,
  val email: String?,
  val firstname: String?,
  val isAddressApplicable: Boolean,
  val isSerialNumberApplicable: Boolean,
  val lastname: String?,
  val phoneNumber: String?,
  val serialNumber: String?,
) {
  companion object {
    fun from(dto: SupportInterventionContactFragment): BLGSupportInterventionContact {
      // A null address stays null without calling the address mapper. isAddressApplicable is
      // copied separately, and nothing here ties it to whether an address exists.
      val address: BLGSupportInterventionContactAddress? = dto.address?.let { address ->
        BLGSupportInterventionContactAddress.from(address.supportInterventionContactAddressFragment)
      }
      // BLGCivility.from gets the raw fragment value, and a null civility skips the call.
      val civility: BLGCivility? = dto.civility?.let { civility ->
        BLGCivility.from(civility)
      }
      val email: String? = dto.email
      val firstname: String? = dto.firstname
      val isAddressApplicable: Boolean = dto.isAddressApplicable
      // Like isAddressApplicable, this flag is copied separately from serialNumber, which may
      // still be null when the flag is true.
      val isSerialNumberApplicable: Boolean = dto.isSerialNumberApplicable
      val lastname: String? = dto.lastname
      val phoneNumber: String? = dto.phoneNumber
      val serialNumber: String? = dto.serialNumber
      return BLGSupportInterventionContact(
        address = address,
        civility = civility,
        email = email,
        firstname = firstname,
        isAddressApplicable = isAddressApplicable,
        isSerialNumberApplicable = isSerialNumberApplicable,
        lastname = lastname,
        phoneNumber = phoneNumber,
        serialNumber = serialNumber
      )
    }
  }
}

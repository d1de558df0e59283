/*
 * Converts an app-side request to call a favorite seller into the generated GraphQL input type,
 * renaming employeeId to favoriteSellerId and passing the date and phone number through unchanged.
 */
package elsavia.network.models.account

import elsavia.network.adapters.BLGLocalDateTime

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputRequestCallFavoriteSeller

data class BLGInputRequestCallFavoriteSeller(
    val callDate: BLGLocalDateTime,
    val employeeId: String,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String,
) {
    fun toInputRequestCallFavoriteSeller(): InputRequestCallFavoriteSeller {
        // Null first or last names become Optional.Absent, so those fields are left out of the
        // request instead of being sent as null.
        return InputRequestCallFavoriteSeller(
            callDate = callDate,
            favoriteSellerId = employeeId,
            firstName = Optional.presentIfNotNull(firstName),
            lastName = Optional.presentIfNotNull(lastName),
            phoneNumber = phoneNumber
        )
    }
}

/*
 * Converts the app-side contact inputs into the Apollo-generated GraphQL input types. Nullable
 * fields are wrapped with Optional.presentIfNotNull, so a null becomes Optional.Absent and the
 * field is omitted rather than sent as an explicit null.
 */
@file:JvmName("BLGSupportInterventionContactInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportInterventionContactAddressInput
import com.elsavia.apollo.queries.type.SupportInterventionContactInput

fun BLGSupportInterventionContactAddressInput.toSupportInterventionContactAddressInput() =
    SupportInterventionContactAddressInput(
        address = address,
        city = city,
        complement1 = Optional.presentIfNotNull(complement1),
        complement2 = Optional.presentIfNotNull(complement2),
        countryCode = countryCode,
        postalCode = postalCode,
    )

/**
 * The nested address is converted first and wrapped only when present; civility goes through
 * toCivility, and the required strings pass straight through.
 */
fun BLGSupportInterventionContactInput.toSupportInterventionContactInput() =
    SupportInterventionContactInput(
        address = Optional.presentIfNotNull(address?.toSupportInterventionContactAddressInput()),
        civility = civility.toCivility(),
        email = email,
        firstname = firstname,
        lastname = lastname,
        phoneNumber = phoneNumber,
        serialNumber = Optional.presentIfNotNull(serialNumber),
    )

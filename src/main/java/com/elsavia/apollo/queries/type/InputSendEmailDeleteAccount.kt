/*
 * Groups the values of a delete-account email input; marketingEmail is required, and every other
 * field defaults to Absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputSendEmailDeleteAccount(
        val externalId: Optional<String?>  = Optional.Absent,
        val email: Optional<String?> = Optional.Absent,
        val marketingEmail: String,
        val phoneNumber: Optional<String?> = Optional.Absent,
        val adresse: Optional<String?> = Optional.Absent
)

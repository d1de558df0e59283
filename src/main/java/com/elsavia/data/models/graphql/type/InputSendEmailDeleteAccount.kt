package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Only marketingEmail is required; absent Optional fields are left out of the sent input.
 */
data class InputSendEmailDeleteAccount
(  //externalId est facultative
    val externalId: Optional<String?> = Optional.absent(),
    //email facultative
    val email: Optional<String?> =Optional.absent(),
    val marketingEmail: String,
    //Phone number est facultative
    val phoneNumber: Optional<String?> =Optional.absent(),
    //Adress est facultative biensur
    val adresse: Optional<String?> =Optional.absent()

)

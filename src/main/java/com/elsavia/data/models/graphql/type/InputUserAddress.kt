/*
 * Holds one user address as a GraphQL input value, with required name, street, city and country
 * fields and optional extra lines.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Each Optional field defaults to absent, which Apollo leaves out of the request;
 * Optional.present(null) sends an explicit null instead.
 */
data class InputUserAddress(
    val id: Optional<Int?> = Optional.absent(),
    val addressType: String,
    val isDefault: Boolean,
    val civility: String,
    val lastName: String,
    val firstName: String,
    val address: String,
    val suite1: Optional<String?> = Optional.absent(),
    val suite2: Optional<String?> = Optional.absent(),
    val complement: Optional<String?> = Optional.absent(),
    val zipCode: Optional<String?> = Optional.absent(),
    val city: String,
    val region: Optional<String?> = Optional.absent(),
    val country: String,
    val localizationCode: Optional<String?> = Optional.absent(),
    val phoneNumber: Optional<String?> = Optional.absent()
)

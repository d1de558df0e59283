/*
 * Pairs a nullable loyalty program with a required user type string.
 */
package com.elsavia.data.models.catalog

import com.elsavia.data.models.graphql.type.ProgramLoyalty

data class PromiseUserContext(
    val programLoyalty: ProgramLoyalty?,
    val userType: String
)

package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

// Input: ProductUserContextInput
data class ProductUserContextInput(
    val program: Optional<ProgramLoyalty?> = Optional.Absent
)

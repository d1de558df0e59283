/*
 * Selects a sticker's fields. code is the only required one, while url and the startDate and
 * endDate values of the schema's LocalDate scalar may each be null. A sticker without a code fails
 * to parse, but one with no dates at all is accepted.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object GenericStickerFragmentSelections {
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "startDate",
            type = com.elsavia.data.models.graphql.type.LocalDate.type
        )
        .build(),
        CompiledField.Builder(
            name = "endDate",
            type = com.elsavia.data.models.graphql.type.LocalDate.type
        )
        .build()
    )
}

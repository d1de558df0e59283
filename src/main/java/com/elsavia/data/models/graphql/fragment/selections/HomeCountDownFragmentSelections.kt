/*
 * Selects a homepage countdown: a required endDate of the schema's OffsetDateTime scalar, a
 * required timeUnitColor string, optional redirectUrl and title strings, and optional background
 * and logo objects. background and logo are plain nested selections rather than fragment spreads,
 * so no __typename is requested for them.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.HomepageBackgroundCountdown
import com.elsavia.data.models.graphql.type.HomepageLogoCountdown

object HomeCountDownFragmentSelections {
    /**
     * A present background must carry a color, while imgUrl and accessibilityLabel may be null.
     * The background as a whole may also be null.
     */
    private val background = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "accessibilityLabel",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "color",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "imgUrl",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * logo has no required field, so a logo object with both values null still parses.
     */
    private val logo = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "accessibilityLabel",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "imgUrl",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * endDate and timeUnitColor are the only required fields, so a countdown missing either one
     * fails to parse even when every other field is present.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "background",
            type = HomepageBackgroundCountdown.type
        )
        .selections(
            selections = HomeCountDownFragmentSelections.background
        )
        .build(),
        CompiledField.Builder(
            name = "endDate",
            type = com.elsavia.data.models.graphql.type.OffsetDateTime.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "logo",
            type = HomepageLogoCountdown.type
        )
        .selections(
            selections = HomeCountDownFragmentSelections.logo
        )
        .build(),
        CompiledField.Builder(
            name = "redirectUrl",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "timeUnitColor",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        )
        .build()
    )
}

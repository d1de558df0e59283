/*
 * Lists the leaf fields read for a single popin clause. None of them has sub-selections, so the
 * image and status fields are read as single values. Only text is marked notNull.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MobileInsuranceClauseStatus
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClauseImage

object MobileInsurancePopinClauseFragmentSelections {
  /**
   * asterisksCount and superscriptNumber are nullable integers, so a clause may carry neither,
   * one, or both.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "asterisksCount",
        type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
        name = "image",
        type = MobileInsurancePopinClauseImage.type
    )
    .build(),
    CompiledField.Builder(
        name = "status",
        type = MobileInsuranceClauseStatus.type
    )
    .build(),
    CompiledField.Builder(
        name = "superscriptNumber",
        type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
        name = "text",
        type = GraphQLString.type.notNull()
    )
    .build()
  )
}

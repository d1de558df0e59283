/*
 * Selects a delivery contact's title, given and family names, phone number and email, all nullable
 * strings.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

public object DeliveryContactFragmentSelections {
 /**
  * This has a flat shape like the delivery address selections, but it includes title and leaves
  * out the street, postal code and locality fields. None of the five fields is required.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "givenName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "familyName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phoneNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "email",
        type = GraphQLString.type
      ).build()
  )
}

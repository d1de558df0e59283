/*
 * Selects a delivery address as seven flat, nullable strings: name parts, email, phone, street,
 * postal code and locality.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

public object DeliveryAddressFragmentSelections {
 /**
  * No __typename is selected in this list; DeliveryDestinationFragmentSelections.__address selects
  * it next to the spread of these fields. Every field may be null, so a partly filled address
  * still matches.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "givenName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "familyName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "email",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phoneNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "streetAddress",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "postalCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "addressLocality",
        type = GraphQLString.type
      ).build()
  )
}

/*
 * Lists the flat, scalar-only fields selected for a billing address, with no nested objects or
 * fragments. The six name and postal fields, given name through country, are all non-null strings.
 * The three company fields are nullable, so an address can come back with only the name and postal
 * parts filled in, and any code reading this fragment has to allow for a missing company name,
 * type or category.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object BillingAddressFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "givenName",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "familyName",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "streetAddress",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "postalCode",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "city",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "country",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "companyName",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "companyType",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "companyCategory",
        type = GraphQLString.type
    )
    .build()
  )
}

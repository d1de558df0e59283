/*
 * Describes the product shown for a purchased item: descriptive strings, a notices list, display
 * flags and a nested condition object. PurchaseItemFragmentSelections uses the public __root list
 * for its product field. The private __condition list supplies the nested selection through
 * ProductConditionFragmentSelections, and it must stay declared above __root.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductCondition

object PurchaseProductFragmentSelections {
  /**
   * condition is nullable, so these sub-fields are read only when an object is returned. The
   * __typename must equal "ProductCondition" for the fragment to apply.
   */
  private val __condition: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductCondition",
        possibleTypes = listOf("ProductCondition")
      ).selections(
        selections = ProductConditionFragmentSelections.__root
      ).build()
    )

  /**
   * Only reference and commercialLabel are non-null scalars. notices is a nullable list of
   * non-null strings. display, displayableAsPDP and isEligibleSAV may each be null rather than
   * false.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "typology",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "materialType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "reference",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "commercialLabel",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "notices",
        type = GraphQLString.type.notNull().list()
      ).build(),
      CompiledField.Builder(
        name = "condition",
        type = ProductCondition.type
      ).selections(
        selections = __condition
      ).build(),
      CompiledField.Builder(
        name = "display",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "displayableAsPDP",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "isEligibleSAV",
        type = GraphQLBoolean.type
      ).build()
    )
}

/*
 * Selects, on a Product, the base product fragment plus description, pictos, characteristic
 * groups, services and the bundle's component products. Each object field uses a private list that
 * pairs __typename with a fragment spread. The bundleComponents list nests
 * ProductInBundleFragmentSelections.__root, so building this object's __root also initialises that
 * object.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CharacteristicsGroup
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.ProductPicto
import com.elsavia.data.models.graphql.type.Services

object ProductInStoreFragmentSelections {
  /**
   * Same shape as the in-bundle picto list but a separate instance, spreading
   * AdvancedPictoFragmentSelections on ProductPicto.
   */
  private val __advancedPictos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPicto",
      possibleTypes = listOf("ProductPicto")
    ).selections(AdvancedPictoFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of the non-null characteristicsGroups list.
   */
  private val __characteristicsGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CharacteristicsGroup",
      possibleTypes = listOf("CharacteristicsGroup")
    ).selections(CharacteristicsGroupFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable services field; the spread matches only Services.
   */
  private val __services: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Services",
      possibleTypes = listOf("Services")
    ).selections(ServicesFragmentSelections.__root).build()
  )

  /**
   * Each bundle component is read with the in-bundle selections. Those selections have no
   * bundleComponents field of their own, so nesting stops after one level.
   */
  private val __bundleComponents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductInBundleFragmentSelections.__root).build()
  )

  /**
   * __typename and the base Product spread come first; the extra fields sit at the same level
   * beside the spread. bundleComponents is [Product!]!, so an empty list fits, but a null list or
   * a null entry does not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductBaseFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "advancedPictos",
      type = ProductPicto.type.notNull().list().notNull()
    ).selections(__advancedPictos).build(),
    CompiledField.Builder(
      name = "characteristicsGroups",
      type = CharacteristicsGroup.type.notNull().list().notNull()
    ).selections(__characteristicsGroups).build(),
    CompiledField.Builder(
      name = "services",
      type = Services.type
    ).selections(__services).build(),
    CompiledField.Builder(
      name = "bundleComponents",
      type = Product.type.notNull().list().notNull()
    ).selections(__bundleComponents).build()
  )
}

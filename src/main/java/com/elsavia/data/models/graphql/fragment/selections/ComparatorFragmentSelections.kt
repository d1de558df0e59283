/*
 * Describes the comparator fragment: a non-null label and a properties list whose items are read
 * through the property comparison fragment. They are read via the private __properties list, which
 * is declared first so it is initialized before __root uses it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PropertyComparison

public object ComparatorFragmentSelections {
  private val __properties: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PropertyComparison",
        possibleTypes = listOf("PropertyComparison")
      ).selections(PropertyComparisonFragmentSelections.__root).build()
  )

  /**
   * properties is typed PropertyComparison.type.list() with no notNull(), which is
   * [PropertyComparison], so both the list and each of its elements may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "properties",
        type = PropertyComparison.type.list()
      ).selections(__properties).build()
  )
}

/*
 * Describes the compareProductsSheet query as an Apollo selection tree. The root field takes two
 * arguments, pimId and widgetId, each bound to a variable of the same name. It returns a non-null
 * ProductSheetComparator object, read as __typename plus the
 * ProductSheetComparatorFragmentSelections fields, which are declared above __root so they
 * initialise first.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductSheetComparatorFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductSheetComparator
import com.elsavia.data.models.graphql.type.Query

public object CompareProductsSheetQuerySelections {
  /**
   * The fragment matches only the ProductSheetComparator type listed in possibleTypes.
   */
  private val __compareProductsSheet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductSheetComparator",
      possibleTypes = listOf("ProductSheetComparator")
    ).selections(ProductSheetComparatorFragmentSelections.__root).build()
  )

  /**
   * The two arguments are listed in the order pimId, widgetId. Both come from the operation's
   * variables, so both keys must be present when the query is executed.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "compareProductsSheet",
      type = ProductSheetComparator.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__compareProductsSheet_pimId)
          .value(CompiledVariable("pimId"))
          .build(),
        CompiledArgument.Builder(Query.__compareProductsSheet_widgetId)
          .value(CompiledVariable("widgetId"))
          .build()
      ))
      .selections(__compareProductsSheet)
      .build()
  )
}

/*
 * Describes, as a tree of Apollo compiled selections, which fields the product search query asks
 * for. The lists are built from the leaves upward. Facet value fields feed the fragments for each
 * facet kind, and those fragments feed the facets list. Facets, products and sorts then feed the
 * searchProducts field, which root wraps together with its two variables. Each list must stay
 * declared above the list that uses it, because object properties initialize from top to bottom.
 * Only root is visible outside the object.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ProductSummaryFragmentSelections
import com.elsavia.catalog.models.graphql.type.AggregationType
import com.elsavia.catalog.models.graphql.type.Catalog
import com.elsavia.catalog.models.graphql.type.ChoicesFacetLayout
import com.elsavia.catalog.models.graphql.type.Facet
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.MultiValueColorsFacetValue
import com.elsavia.catalog.models.graphql.type.MultiValueFacetValue
import com.elsavia.catalog.models.graphql.type.Product
import com.elsavia.catalog.models.graphql.type.Sort

object SearchProductsQuerySelections {
  /**
   * Fields read when a facet resolves to BracketFacet: the code and title strings plus the min and
   * max bounds, all four non-null, with the bounds as integers.
   */
  private val onBracketFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each choice of a ChoicesFacet has a required code and a required label; values1 below keeps
   * the name apart from the colors variant, which also selects a field called values.
   */
  private val values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for ChoicesFacet: aggregationType is its only nullable field, and values is typed as
   * a non-null list of non-null entries that use the selections above.
   */
  private val onChoicesFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregationType",
      type = AggregationType.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "multiple",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "layout",
      type = ChoicesFacetLayout.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = MultiValueFacetValue.type.notNull().list().notNull()
    ).selections(values).build()
  )

  /**
   * Colors facet entries add nullable color and url strings to the required code and label.
   */
  private val values1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * ColorsFacet repeats the ChoicesFacet fields except layout, and reads its entries through
   * values1.
   */
  private val onColorsFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregationType",
      type = AggregationType.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "multiple",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = MultiValueColorsFacetValue.type.notNull().list().notNull()
    ).selections(values1).build()
  )

  /**
   * Each facet selects __typename, so the response can be matched against the three fragments by
   * type condition; a facet of any other type selects only __typename.
   */
  private val facets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BracketFacet",
      possibleTypes = listOf("BracketFacet")
    ).selections(onBracketFacet).build(),
    CompiledFragment.Builder(
      typeCondition = "ChoicesFacet",
      possibleTypes = listOf("ChoicesFacet")
    ).selections(onChoicesFacet).build(),
    CompiledFragment.Builder(
      typeCondition = "ColorsFacet",
      possibleTypes = listOf("ColorsFacet")
    ).selections(onColorsFacet).build()
  )

  /**
   * Products get all their fields from ProductSummaryFragmentSelections.root, applied through a
   * fragment on Product, next to __typename.
   */
  private val products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductSummaryFragmentSelections.root).build()
  )

  /**
   * Both sort fields are nullable strings.
   */
  private val sorts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "field",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Selection on the Catalog that searchProducts returns: facets, products and sorts are nullable
   * lists, while actualPage, numberPages and totalResults are required integers.
   */
  private val searchProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "facets",
      type = Facet.type.list()
    ).selections(facets).build(),
    CompiledField.Builder(
      name = "products",
      type = Product.type.list()
    ).selections(products).build(),
    CompiledField.Builder(
      name = "sort",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sorts",
      type = Sort.type.list()
    ).selections(sorts).build(),
    CompiledField.Builder(
      name = "actualPage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "numberPages",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalResults",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "alternateContent",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The searchProducts field passes the operation variables range and searchProductsFilter through
   * as arguments of the same names, so the operation must define both.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchProducts",
      type = Catalog.type
    ).arguments(listOf(
      CompiledArgument(
        name = "range",
        value = CompiledVariable("range")
      ),
      CompiledArgument(
        name = "searchProductsFilter",
        value = CompiledVariable("searchProductsFilter")
      )
    )).selections(searchProducts).build()
  )
}

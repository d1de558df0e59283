/*
 * Describes, as Apollo compiled selections, the shape of the getSegments query result: a non-null
 * list of segments, each with a code, a label and a list of categories whose fields come from the
 * shared category fragment. The lists are declared innermost first because object properties
 * initialize top to bottom, so root can read getSegments, which reads categories.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.CategoryFragmentSelections
import com.elsavia.catalog.models.graphql.type.Category
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Segment

internal object FetchSegmentsQuerySelections {
  /**
   * __typename is selected beside the Category fragment so each category object can be matched
   * against the fragment's type condition.
   */
  private val categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Category",
      possibleTypes = listOf(
        "Category"
      )
    ).selections(CategoryFragmentSelections.root).build()
  )
  
  /**
   * The categories type [Category!]! means neither the list nor any of its elements may be null.
   */
  private val getSegments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories", 
      type = Category.type.notNull().list().notNull()
    ).selections(categories).build()
  )
  
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSegments", 
      type = Segment.type.notNull().list().notNull()
    ).selections(getSegments).build()
  )
}

/*
 * Describes the response of the getThreadSubjects query: a non-null list of non-null ThreadSubject
 * objects, requested with the orderStatusCode variable, each filled from the shared thread-subject
 * fragment selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.MarketPlaceThreadSubjectFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.ThreadSubject

public object GetThreadSubjectsQuerySelections {
  /**
   * Applied to every element of the list; __typename is read so each element can be matched to the
   * ThreadSubject type condition before the fragment fields are read.
   */
  private val __getThreadSubjects = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadSubject",
      possibleTypes = listOf(
        "ThreadSubject"
      )
    ).selections(
      selections = MarketPlaceThreadSubjectFragmentSelections.__root
    ).build()
  )

  /**
   * The type notNull().list().notNull() means neither the list nor any entry may be null, though
   * an empty list is still a valid response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadSubjects",
      type = ThreadSubject.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__getThreadSubjects_orderStatusCode
      ).value(CompiledVariable("orderStatusCode")).build()
    )).selections(__getThreadSubjects).build()
  )
}

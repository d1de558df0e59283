/*
 * Compiled selections for a query that returns the thread subjects for one order status code. Each
 * subject is read through the shared ThreadSubject fragment, which the thread-details query also
 * uses.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ThreadSubjectFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.ThreadSubject

internal object FetchThreadSubjectsQuerySelections {
  /**
   * __typename is requested alongside the fragment so each list element can be matched to the
   * ThreadSubject type condition.
   */
  private val getThreadSubjects: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadSubject",
      possibleTypes = listOf(
        "ThreadSubject"
      )
    ).selections(ThreadSubjectFragmentSelections.root).build()
  )
  
  /**
   * orderStatusCode is taken from the operation variable of that name, and the result has the type
   * [ThreadSubject!]!.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadSubjects", 
      type = ThreadSubject.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "orderStatusCode",
          value = CompiledVariable("orderStatusCode")
        )
      )
    ).selections(getThreadSubjects).build()
  )
}

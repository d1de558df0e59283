/*
 * Describes which fields the getThreadSubjects query reads: a list of ThreadSubject items, each
 * expanded through the MKPThreadSubject fragment selections together with __typename. The single
 * argument, orderStatusCode, is taken from the operation variable of that name.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.MKPThreadSubjectFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.ThreadSubject

object GetThreadSubjectsQuerySelections {
  /**
   * __typename lets the ThreadSubject type condition of the fragment be matched for each item.
   */
  private val getThreadSubjectsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "ThreadSubject",
      listOf("ThreadSubject")
    ).selections(
      MKPThreadSubjectFragmentSelections.__root
    ).build()

  )

  /**
   * notNull().list().notNull() means neither the list nor any of its entries may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadSubjects",
      type = ThreadSubject.type.notNull().list().notNull()
    ).arguments(
      listOf(CompiledArgument.Builder(Query.__getThreadSubjects_orderStatusCode).value(CompiledVariable("orderStatusCode")).build())
    ).selections(
      getThreadSubjectsSelections
    ).build()

  )
}

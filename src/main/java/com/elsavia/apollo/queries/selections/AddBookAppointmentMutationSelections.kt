/*
 * Describes the bookAppointment mutation for Apollo: one root field that takes the input variable
 * and returns a BookAppointmentResponse, from which only errors and isSuccess are read back. No
 * fragment or __typename is selected, so the response shape is fixed.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.BookAppointmentResponse
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

object AddBookAppointmentMutationSelections {
  /**
   * Must stay declared before __root, which reads it at initialization. errors is a non-null list
   * of non-null strings: the list may be empty, but neither it nor any entry may be null.
   */
  private val __bookAppointment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bookAppointment",
      type = BookAppointmentResponse.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__bookAppointment_input
        ).value(CompiledVariable("input")).build()
      )).selections(__bookAppointment).build()
  )
}

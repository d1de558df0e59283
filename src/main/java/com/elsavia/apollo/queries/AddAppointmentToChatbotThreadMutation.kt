/*
 * Describes one Apollo GraphQL mutation that sends a thread ID and an input object to
 * addAppointmentChatbotThread. The client reads id, document and name to send the operation. It
 * uses serializeVariables to write both variables and adapter to parse the reply into Data.
 * rootField gives the compiled selection tree under the Mutation type. The reply holds the
 * result's __typename and the AddAppointmentChatbotFragment fields, which here are only sumup.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.AddAppointmentToChatbotThreadMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.AddAppointmentToChatbotThreadMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.AddAppointmentChatbotFragment
import com.elsavia.apollo.queries.selections.AddAppointmentToChatbotThreadMutationSelections
import com.elsavia.apollo.queries.type.AddAppointmentChatbotThreadInput

data class AddAppointmentToChatbotThreadMutation(
  val threadId: String,
  val input: AddAppointmentChatbotThreadInput
) : Mutation<AddAppointmentToChatbotThreadMutation.Data> {
  /**
   * Returns the fixed companion constant, which Apollo can send in place of the full document
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The generated adapter writes threadId and input. withDefaultValues decides whether defaulted
    // values are written too.
    AddAppointmentToChatbotThreadMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated adapter so it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AddAppointmentToChatbotThreadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField
      .Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Mutation.type
      )
      .selections(AddAppointmentToChatbotThreadMutationSelections.__root)
      .build()

  data class Data(
    val addAppointmentChatbotThread: AddAppointmentChatbotThread
  ) : Mutation.Data

  /**
   * The fragment spread is parsed into its own object, so sumup is reached through
   * addAppointmentChatbotFragment.
   */
  data class AddAppointmentChatbotThread(
    val __typename: String,
    val addAppointmentChatbotFragment: AddAppointmentChatbotFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "58df2cb893f5b4b4a0e47872d272e07d599fbcee037a25d37d66f2278fe3766c"

    /**
     * ${'$'} yields a literal dollar sign, so Kotlin does not interpolate the variable names. The
     * fragment definition follows the operation so the spread can be resolved.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddAppointmentToChatbotThread(${'$'}threadId: ID!, ${'$'}input: AddAppointmentChatbotThreadInput!) { addAppointmentChatbotThread(threadId: ${'$'}threadId, input: ${'$'}input) { __typename ...AddAppointmentChatbotFragment } }  fragment AddAppointmentChatbotFragment on AppointmentChatbotThread { sumup }"

    /**
     * Must equal the name used inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AddAppointmentToChatbotThread"
  }
}

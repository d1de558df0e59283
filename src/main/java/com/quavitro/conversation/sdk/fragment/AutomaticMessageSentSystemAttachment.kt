/*
 * Maps one GraphQL fragment between an Apollo response and Kotlin data classes, in both
 * directions. The top-level invoke reads the required __typename and text and the optional
 * participant object. Participant.invoke reads its own __typename and then passes the same reader
 * to Fragments, which reads the ConversationParticipant fragment. Each marshaller writes by index
 * into its class's RESPONSE_FIELDS, so those arrays and the reads must stay in the same order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AutomaticMessageSentSystemAttachment(
  val __typename: String = "AutomaticMessageSentSystemAttachment",
  val text: String,
  val participant: Participant?
) : GraphqlFragment {
  /**
   * Index 2 is declared nullable, so a null participant is written as a null object rather than
   * skipped.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@AutomaticMessageSentSystemAttachment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@AutomaticMessageSentSystemAttachment.text)
    writer.writeObject(RESPONSE_FIELDS[2], this@AutomaticMessageSentSystemAttachment.participant?.marshaller())
  }

  data class Participant(
    val __typename: String = "ConversationParticipant",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Participant.__typename)
      // The fragment's fields go into the same writer, at the participant's own level rather than
      // nested under a new key.
      this@Participant.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val conversationParticipant: ConversationParticipant
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.conversationParticipant.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns an absent fragment into a NullPointerException instead of yielding a
          // Participant without fragment data.
          val conversationParticipant = reader.readFragment<ConversationParticipant>(RESPONSE_FIELDS[0]) { reader ->
            ConversationParticipant.invoke(reader)
          }!!
          return Fragments(
            conversationParticipant = conversationParticipant
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Participant {
        // A missing or null __typename throws here. Fragments then reads from this same reader,
        // because its fields sit beside __typename in one object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Participant(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Participant> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forObject("participant", "participant", null, true, null)
    )

    /**
     * trimMargin strips each line up to and including the leading bar, leaving the fragment text
     * indented by two spaces per level.
     */
    val FRAGMENT_DEFINITION: String = """fragment AutomaticMessageSentSystemAttachment on AutomaticMessageSentSystemAttachment {
        |  __typename
        |  text
        |  participant {
        |    __typename
        |    ...ConversationParticipant
        |  }
        |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): AutomaticMessageSentSystemAttachment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val text = reader.readString(RESPONSE_FIELDS[1])!!
      // Unlike text and __typename, which throw via !! when absent, participant may come back
      // null.
      val participant = reader.readObject<Participant>(RESPONSE_FIELDS[2]) { reader ->
        Participant.invoke(reader)
      }
      return AutomaticMessageSentSystemAttachment(
        __typename = __typename,
        text = text,
        participant = participant
      )
    }

    /**
     * Wraps invoke so the fragment can be passed wherever Apollo expects a ResponseFieldMapper.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<AutomaticMessageSentSystemAttachment> = ResponseFieldMapper { invoke(it) }
  }
}

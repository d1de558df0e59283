/*
 * Converts the ConversationParticipant fragment between JSON and its Kotlin form, where the kind
 * of participant is chosen by the __typename field. fromJson first scans for __typename and then
 * tests it against six type names in turn. For a match, it hands the rewound reader to that type's
 * own adapter, and every other kind is left null. toJson writes the outer typename and then the
 * typename of each non-null kind.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object ConversationParticipantImpl_ResponseAdapter {
  public object ConversationParticipant :
      Adapter<com.quavitro.conversation.sdk.fragment.ConversationParticipant> {
    /**
     * Only __typename is sought in the first pass. selectName returns 0 for it, and the loop stops
     * as soon as it returns anything else.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.quavitro.conversation.sdk.fragment.ConversationParticipant {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If no __typename was read, this throws IllegalStateException with the message below, since
      // no kind can be chosen without it.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each possible type is read again from the start of the object when it matches the typename
      val asBot = if (possibleTypes("Bot").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        // The scan above has already moved past __typename. Without this rewind, the Bot adapter
        // would begin where the scan stopped instead of at the object's first field.
        reader.rewind()
        BotImpl_ResponseAdapter.Bot.fromJson(reader, customScalarAdapters)
      } else {
        // Null here means the typename did not match Bot, not that the data was absent.
        null
      }

      // The checks run independently in this fixed order, and each names a different type, so at
      // most one can pass. For a typename of Expert, only asExpert is built and the other five
      // stay null.
      val asExpert = if (possibleTypes("Expert").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        reader.rewind()
        ExpertImpl_ResponseAdapter.Expert.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asIbbuManager = if (possibleTypes("IbbuManager").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        reader.rewind()
        IbbuManagerImpl_ResponseAdapter.IbbuManager.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asProfessional = if (possibleTypes("Professional").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        reader.rewind()
        ProfessionalImpl_ResponseAdapter.Professional.read(reader, customScalarAdapters)
      } else {
        null
      }

      val asThirdPartyAccount = if (possibleTypes("ThirdPartyAccount").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        reader.rewind()
        ThirdPartyAccountImpl_ResponseAdapter.ThirdPartyAccount.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asVisitor = if (possibleTypes("Visitor").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        reader.rewind()
        VisitorImpl_ResponseAdapter.Visitor.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Every kind is passed whether null or not, so callers learn the participant's kind by
      // finding the non-null field.
      return com.quavitro.conversation.sdk.fragment.ConversationParticipant(
        __typename = __typename,
        bot = asBot,
        expert = asExpert,
        ibbuManager = asIbbuManager,
        professional = asProfessional,
        thirdPartyAccount = asThirdPartyAccount,
        visitor = asVisitor
      )
    }

    /**
     * Only typenames are written: the shared __typename first, then one more __typename entry for
     * each non-null kind. No other fields of a kind are emitted here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationParticipant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.bot != null) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.bot.__typename)
      }
      if (value.expert != null) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.expert.__typename)
      }
      if (value.ibbuManager != null) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.ibbuManager.__typename)
      }
      if (value.professional != null) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.professional.__typename)
      }
      if (value.thirdPartyAccount != null) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.thirdPartyAccount.__typename)
      }
      if (value.visitor != null) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.visitor.__typename)
      }
    }
  }
}

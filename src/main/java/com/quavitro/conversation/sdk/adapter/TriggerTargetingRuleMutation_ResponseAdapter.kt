/*
 * Maps the response of the targeting-rule trigger mutation to typed objects and back through three
 * nested adapters. Data holds an optional trigger, the trigger holds an optional rule, and the
 * rule holds a required id. Each level reads its keys with the selectName loop and passes the
 * nested object to the next adapter through obj().nullable(), so both outer levels accept null.
 * The id is a custom UUID scalar, so in both directions its conversion comes from the
 * CustomScalarAdapters that the caller passes down unchanged through every level.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.fragment.VisitorMessagesImpl_ResponseAdapter

object TriggerTargetingRuleMutation_ResponseAdapter {
  object Data : Adapter<com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("targetingRuleTrigger")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.Data {
      var _targetingRuleTrigger: com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRuleTrigger? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because none of the nested adapters rewind the reader.
          0 -> _targetingRuleTrigger = TargetingRuleTrigger.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.Data(
        targetingRuleTrigger = _targetingRuleTrigger,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.Data) {
      writer.name("targetingRuleTrigger")
      TargetingRuleTrigger.obj().nullable().toJson(writer, customScalarAdapters, value.targetingRuleTrigger)
    }
  }

  object TargetingRuleTrigger : Adapter<com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRuleTrigger> {
    private val RESPONSE_NAMES: List<String> = listOf("targetingRule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRuleTrigger {
      var _targetingRule: com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for targetingRule returns null here, before the TargetingRule adapter and
          // its required-id check are reached.
          0 -> _targetingRule = TargetingRule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRuleTrigger(
        targetingRule = _targetingRule,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRuleTrigger) {
      writer.name("targetingRule")
      TargetingRule.obj().nullable().toJson(writer, customScalarAdapters, value.targetingRule)
    }
  }

  object TargetingRule : Adapter<com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRule> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRule {
      var _id: java.util.UUID? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The scalar adapter is looked up in the registry on every read, keyed by the generated
          // UUID type, and yields a java.util.UUID.
          0 -> _id = customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object, as in "targetingRule": {}, leaves _id null and throws the missing-field
      // error. A present id is never checked beyond what the scalar adapter does.
      return com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRule(
        id = _id ?: throw MissingFieldErrors.missingFieldError(reader, "id"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.TriggerTargetingRuleMutation.TargetingRule) {
      writer.name("id")
      // This uses the same registry entry as fromJson, so one scalar adapter both writes and reads
      // the id.
      customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
    }
  }
}

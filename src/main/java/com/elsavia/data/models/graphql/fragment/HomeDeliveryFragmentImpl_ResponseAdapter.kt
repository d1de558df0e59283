/*
 * Converts the JSON of a home-delivery fragment to and from its Kotlin model, with one adapter
 * object for the outer fragment and one for each nested object. The outer adapter matches each
 * field by its index in RESPONSE_NAMES. It hands the shippingCost and advantage objects to the
 * ShippingCost and Advantage adapters, wrapped in nullable() so that a JSON null gives a Kotlin
 * null. ShippingCost reads its own __typename, rewinds, and lets the AmountFragment adapter read
 * the same object again; this needs the buffered obj(true) wrapper. Writing emits the same fields
 * in the same order as RESPONSE_NAMES.
 */
@file:Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveExplicitTypeArguments",
  "InconsistentCommentForJavaResolve",
  "SpellCheckingInspection",
)

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.adapter.AdvantagePromiseType_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.HomeDeliveryMethod_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.ProgramLoyalty_ResponseAdapter
import org.threeten.bp.LocalDateTime

object HomeDeliveryFragmentImpl_ResponseAdapter {
  object HomeDeliveryFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment> {
    /**
     * The position of each name is the index selectName returns in fromJson, so this order must
     * match the when branches; for example "shippingCost" sits at 2 and goes to the ShippingCost
     * adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("availabilityStartDate", "availabilityEndDate",
        "shippingCost", "advantage", "method")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment {
      // Every local starts null, and a field absent from the JSON leaves it null; only method is
      // checked afterwards.
      var availabilityStartDate: LocalDateTime? = null
      var availabilityEndDate: LocalDateTime? = null
      var shippingCost: com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.ShippingCost? = null
      var advantage: com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.Advantage? = null
      var method: HomeDeliveryMethod? = null
      // The loop ends once selectName returns an index with no branch below, so fields can arrive
      // in any order because each is matched by name, not by position.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Date-time fields are read with the adapter that customScalarAdapters supplies for the
          // LocalDateTime scalar type.
          0 -> availabilityStartDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> availabilityEndDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that ShippingCost.fromJson can rewind and read
          // it a second time for the amount fragment.
          2 -> shippingCost =
              ShippingCost.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> advantage =
              Advantage.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the other fields, method is read without nullable().
          4 -> method = HomeDeliveryMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when method never appeared, so a response without it fails instead of
      // building a partial model.
      return com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment(
        availabilityStartDate = availabilityStartDate,
        availabilityEndDate = availabilityEndDate,
        shippingCost = shippingCost,
        advantage = advantage,
        method = method ?: missingField(reader, "method")
      )
    }

    /**
     * Only writes names and values; nothing here begins or ends the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment
    ) {
      writer.name("availabilityStartDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("availabilityEndDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().toJson(writer, customScalarAdapters, value.availabilityEndDate)
      writer.name("shippingCost")
      ShippingCost.obj(true).nullable().toJson(writer, customScalarAdapters, value.shippingCost)
      writer.name("advantage")
      Advantage.obj().nullable().toJson(writer, customScalarAdapters, value.advantage)
      writer.name("method")
      HomeDeliveryMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.method)
    }
  }

  /**
   * Adapts a shippingCost object that carries a __typename plus the fields of an amount fragment,
   * both taken from the same JSON object.
   */
  object ShippingCost :
      Adapter<com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.ShippingCost> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.ShippingCost {
      var __typename: String? = null
      // Only __typename is selected here; the amount fields are left for the fragment adapter
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object. This works only because the parent wrapped
      // it with obj(true); without the rewind, the amount fields already passed would be lost to
      // the fragment adapter.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      // If the object had no __typename, this throws through missingField even though the amount
      // fragment has already parsed.
      return com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.ShippingCost(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.ShippingCost
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The amount fields go into the same JSON object right after __typename, with no name or
      // nesting of their own, mirroring how fromJson read them.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Adapts the advantage object, whose two fields are both optional, so an empty object gives
   * Advantage(null, null).
   */
  object Advantage :
      Adapter<com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.Advantage> {
    public val RESPONSE_NAMES: List<String> = listOf("advantageType", "eligibleSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.Advantage {
      var advantageType: AdvantagePromiseType? = null
      var eligibleSubscription: ProgramLoyalty? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advantageType =
              AdvantagePromiseType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> eligibleSubscription =
              ProgramLoyalty_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.Advantage(
        advantageType = advantageType,
        eligibleSubscription = eligibleSubscription
      )
    }

    /**
     * Writes both fields even when they are null, which nullable() emits as JSON nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.HomeDeliveryFragment.Advantage
    ) {
      writer.name("advantageType")
      AdvantagePromiseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.advantageType)
      writer.name("eligibleSubscription")
      ProgramLoyalty_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.eligibleSubscription)
    }
  }
}

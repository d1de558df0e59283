/*
 * Converts a merchant offer fragment between JSON and its data class, in both directions. The
 * outer adapter reads and writes offerId and isMarketPlace itself, and delegates the nested
 * offerCondition object to the OfferCondition adapter. That adapter reads __typename, then rewinds
 * and passes the same object to the ProductConditionFragment adapter, so both read the same
 * fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
object MerchantOfferFragmentImpl_ResponseAdapter {
  object MerchantOfferFragment : Adapter<com.elsavia.apollo.queries.fragment.MerchantOfferFragment> {
    /**
     * The positions here are the indexes that selectName returns, so the order must match the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("offerCondition", "offerId", "isMarketPlace")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MerchantOfferFragment {
      var offerCondition: com.elsavia.apollo.queries.fragment.MerchantOfferFragment.OfferCondition? = null
      var offerId: String? = null
      var isMarketPlace: Boolean? = null
      // Fields may arrive in any order; any result from selectName other than 0, 1 or 2 ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that OfferCondition.fromJson can rewind it, and
          // nullable() lets a JSON null become a null offerCondition.
          0 -> offerCondition = OfferCondition.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isMarketPlace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so past these checks offerId and isMarketPlace are non-null;
      // offerCondition has no check because a null value is allowed.
      if (offerId == null) missingField(reader, "offerId")
      if (isMarketPlace == null) missingField(reader, "isMarketPlace")
      return com.elsavia.apollo.queries.fragment.MerchantOfferFragment(
        offerCondition = offerCondition,
        offerId = offerId,
        isMarketPlace = isMarketPlace
      )
    }

    /**
     * Writes only the field names and values; the caller or an enclosing obj adapter opens and
     * closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.MerchantOfferFragment
    ) {
      writer.name("offerCondition")
      OfferCondition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.offerCondition)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("isMarketPlace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketPlace)
    }
  }

  /**
   * Reads one offerCondition object twice: first for __typename, then again for the
   * ProductConditionFragment fields.
   */
  object OfferCondition : Adapter<com.elsavia.apollo.queries.fragment.MerchantOfferFragment.OfferCondition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MerchantOfferFragment.OfferCondition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding relies on the buffering from obj(true) in the parent; without it the fragment
      // adapter would start at the end of the object.
      reader.rewind()
      val productConditionFragment =
          ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment is parsed, so a missing __typename still fails even
      // when the fragment read succeeds.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.MerchantOfferFragment.OfferCondition(
        __typename = __typename,
        productConditionFragment = productConditionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.MerchantOfferFragment.OfferCondition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same object, right after __typename, without
      // opening a nested object.
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer, customScalarAdapters,
          value.productConditionFragment)
    }
  }
}

/*
 * Converts the product delivery-promises metadata fragment between JSON and its Kotlin data
 * classes, with one adapter object for each nesting level. The outer adapter reads and writes its
 * two nested objects by delegating to DeliveryContextInfo and DeliveryDateEstimateInfo, each
 * wrapped with obj() so that it opens and closes its own JSON object. Every fromJson collects
 * fields into nullable locals in whatever order the JSON sends them, and checks required ones only
 * after the object is exhausted. Every toJson writes its fields in a fixed order without opening
 * an object itself.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason
import com.elsavia.data.models.graphql.type.adapter.DeliveryEstimatedDateReason_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST", "ClassName")
object ProductDeliveryPromisesMetadataFragmentImpl_ResponseAdapter {
  object ProductDeliveryPromisesMetadataFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment> {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so
     * reordering or inserting a name must be mirrored there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deliveryContextInfo", "deliveryDateEstimateInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment {
      var _deliveryContextInfo: com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryContextInfo? = null
      var _deliveryDateEstimateInfo: com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryDateEstimateInfo? = null
      // Loops until selectName stops returning a listed index; keys can arrive in any order, and a
      // repeated key overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deliveryContextInfo = DeliveryContextInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> _deliveryDateEstimateInfo = DeliveryDateEstimateInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both nested objects are required: if either was never read, missingField aborts the parse
      // with the reader's position instead of building a partial object.
      return com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment(
        deliveryContextInfo = _deliveryContextInfo ?: missingField(reader, "deliveryContextInfo"),
        deliveryDateEstimateInfo = _deliveryDateEstimateInfo ?: missingField(reader, "deliveryDateEstimateInfo")
      )
    }

    /**
     * Writes only name/value pairs, so the caller must already have begun the enclosing JSON
     * object, while obj() handles the braces for each nested value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment) {
      writer.name("deliveryContextInfo")
      DeliveryContextInfo.obj().toJson(writer, customScalarAdapters, value.deliveryContextInfo)
      writer.name("deliveryDateEstimateInfo")
      DeliveryDateEstimateInfo.obj().toJson(writer, customScalarAdapters, value.deliveryDateEstimateInfo)
    }
  }

  object DeliveryContextInfo : Adapter<com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryContextInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("isGiftCardDematerialized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryContextInfo {
      var _isGiftCardDematerialized: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isGiftCardDematerialized = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing isGiftCardDematerialized fails the parse rather than defaulting to false.
      return com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryContextInfo(
        isGiftCardDematerialized = _isGiftCardDematerialized ?: missingField(reader, "isGiftCardDematerialized")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryContextInfo) {
      writer.name("isGiftCardDematerialized")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGiftCardDematerialized)
    }
  }

  object DeliveryDateEstimateInfo : Adapter<com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryDateEstimateInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("estimatedDateReason", "isEstimatedDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryDateEstimateInfo {
      var _estimatedDateReason: DeliveryEstimatedDateReason? = null
      var _isEstimatedDate: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null be accepted and kept as null.
          0 -> _estimatedDateReason = DeliveryEstimatedDateReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _isEstimatedDate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike isEstimatedDate, estimatedDateReason is not checked, so it is null both when the
      // key is absent and when its value was null; for example {"isEstimatedDate": true} yields
      // estimatedDateReason null and isEstimatedDate true.
      return com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryDateEstimateInfo(
        estimatedDateReason = _estimatedDateReason,
        isEstimatedDate = _isEstimatedDate ?: missingField(reader, "isEstimatedDate")
      )
    }

    /**
     * Always emits estimatedDateReason and writes a JSON null when it is null, so a decoded object
     * re-encodes with both keys present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment.DeliveryDateEstimateInfo) {
      writer.name("estimatedDateReason")
      DeliveryEstimatedDateReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.estimatedDateReason)
      writer.name("isEstimatedDate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEstimatedDate)
    }
  }
}

/*
 * Reads and writes the purchased-product fragment with Apollo's streaming JSON. The outer adapter
 * walks the product object and hands the condition key to the nested Condition adapter. That
 * adapter reads __typename, rewinds, and parses the same object again as a product-condition
 * fragment. This second pass needs a buffered reader, which is why condition always goes through
 * obj(true). toJson emits the keys in RESPONSE_NAMES order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PurchaseProductFragmentImpl_ResponseAdapter {
  /**
   * Both model fields come from one JSON object, so this adapter must be given a rewindable
   * reader.
   */
  object Condition :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseProductFragment.Condition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseProductFragment.Condition {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the embedded fragment
      reader.rewind()
      // The rewind works only because the parent's condition branch uses obj(true), which buffers
      // the object. Parsing restarts at the object's first key, so the fragment adapter sees every
      // key.
      val productConditionFragment =
          ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment parse, so an object without it still goes
      // through the fragment adapter before missingField throws.
      return com.elsavia.data.models.graphql.fragment.PurchaseProductFragment.Condition(
        __typename = __typename ?: missingField(reader, "__typename"),
          productConditionFragment = productConditionFragment
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseProductFragment.Condition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written before this call, so the fragment's fields are written into the same
      // object as __typename rather than under a key of their own, matching how fromJson reads
      // them.
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer,
          customScalarAdapters, value.productConditionFragment)
    }
  }

  object PurchaseProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseProductFragment> {
    /**
     * Positions 0 to 9 here are the branch numbers in fromJson, so inserting or reordering a name
     * shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "typology",
      "materialType",
      "reference",
      "commercialLabel",
      "image",
      "notices",
      "condition",
      "display",
      "displayableAsPDP",
      "isEligibleSAV"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseProductFragment {
      var typology: String? = null
      var materialType: String? = null
      var reference: String? = null
      var commercialLabel: String? = null
      var image: String? = null
      var notices: List<String>? = null
      var condition: com.elsavia.data.models.graphql.fragment.PurchaseProductFragment.Condition? =
          null
      var display: Boolean? = null
      var displayableAsPDP: Boolean? = null
      var isEligibleSAV: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> materialType = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> reference = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> commercialLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element goes through the required-string
          // StringAdapter.
          5 -> notices = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the condition object so that Condition.fromJson can rewind it, and
          // nullable() lets a JSON null leave condition as null.
          6 -> condition = Condition.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> display = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> displayableAsPDP = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> isEligibleSAV = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If reference or commercialLabel is absent or null, missingField throws; every other field
      // stays null when its key is missing.
      return com.elsavia.data.models.graphql.fragment.PurchaseProductFragment(
        typology = typology,
        materialType = materialType,
        reference = reference ?: missingField(reader, "reference"),
        commercialLabel = commercialLabel ?: missingField(reader, "commercialLabel"),
        image = image,
        notices = notices,
        condition = condition,
        display = display,
        displayableAsPDP = displayableAsPDP,
        isEligibleSAV = isEligibleSAV
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseProductFragment
    ) {
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
      writer.name("materialType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.materialType)
      writer.name("reference")
      StringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("commercialLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.commercialLabel)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("notices")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.notices)
      writer.name("condition")
      // This uses the same wrapping as fromJson, so a null condition is written as JSON null and a
      // present one as an object holding __typename plus the fragment's fields.
      Condition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.condition)
      writer.name("display")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.display)
      writer.name("displayableAsPDP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.displayableAsPDP)
      writer.name("isEligibleSAV")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleSAV)
    }
  }
}

/*
 * Converts the intervention-option fragment and its nested price object between JSON and Kotlin.
 * The outer adapter collects eight fields by name and requires six; description and price may be
 * absent or null. Price is handled by the Price adapter wrapped in obj(true).nullable(). Price
 * reads __typename, rewinds the reader, and then lets the price fragment adapter parse the same
 * object, so fragment and typename share one JSON object in both directions.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.SupportInterventionKind
import com.elsavia.apollo.queries.type.adapter.SupportInterventionKind_ResponseAdapter

object SupportInterventionOptionFragmentImpl_ResponseAdapter {
  object SupportInterventionOptionFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment> {
    /**
     * Position in this list is the index matched in fromJson, e.g. "kind" at 5 and "price" at 7.
     * Reordering it without the when branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "description", "highlights",
        "isQualireparApplied", "isQualireparEligible", "kind", "name", "price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment {
      var code: String? = null
      var description: String? = null
      var highlights: List<String>? = null
      var isQualireparApplied: Boolean? = null
      var isQualireparEligible: Boolean? = null
      var kind: SupportInterventionKind? = null
      var name: String? = null
      var price: com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // highlights must be a list whose every element is a non-null string. An empty list is
          // accepted.
          2 -> highlights = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> isQualireparApplied = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isQualireparEligible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> kind = SupportInterventionKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null yields null here, and a missing "price" key also leaves price null.
          // obj(true) reads the nested object buffered, which is what lets the Price adapter
          // rewind it.
          7 -> price = Price.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the six non-nullable fields are checked. description and price skip the check and
      // stay null when absent. missingField throws for the first absent required field in this
      // order, so the !! below cannot fail.
      if (code == null) {
        missingField(reader, "code")
      }
      if (highlights == null) {
        missingField(reader, "highlights")
      }
      if (isQualireparApplied == null) {
        missingField(reader, "isQualireparApplied")
      }
      if (isQualireparEligible == null) {
        missingField(reader, "isQualireparEligible")
      }
      if (kind == null) {
        missingField(reader, "kind")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment(
        code = code!!,
        description = description,
        highlights = highlights!!,
        isQualireparApplied = isQualireparApplied!!,
        isQualireparEligible = isQualireparEligible!!,
        kind = kind!!,
        name = name!!,
        price = price
      )
    }

    /**
     * All eight keys are always written. A null description or price is emitted through the
     * nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("highlights")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.highlights)

      writer.name("isQualireparApplied")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isQualireparApplied)

      writer.name("isQualireparEligible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isQualireparEligible)

      writer.name("kind")
      SupportInterventionKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("price")
      Price.obj(true).nullable().toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Reads a price object whose fields are split between __typename and
   * SupportInterventionPriceFragment.
   */
  object Price : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment.Price {
      var __typename: String? = null
      // This first pass keeps only __typename and skips any other keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The price fragment reads its fields from the same object, so start over
      reader.rewind()
      // After the rewind, the fragment adapter reads from the start of the same object and picks
      // out its own fields. It runs before the __typename check, so a failure inside the fragment
      // is reported first.
      val supportInterventionPriceFragment =
          SupportInterventionPriceFragmentImpl_ResponseAdapter.SupportInterventionPriceFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment.Price(
        __typename = __typename!!,
        supportInterventionPriceFragment = supportInterventionPriceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, not under a nested
      // key, mirroring how fromJson reads them.
      SupportInterventionPriceFragmentImpl_ResponseAdapter.SupportInterventionPriceFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionPriceFragment)
    }
  }
}

/*
 * Converts warranty service category fragments between JSON and Kotlin objects, with one adapter
 * for the category and one for each nested wrapper. The category adapter reads fields by name and
 * hands the legal warranty and each list entry to the wrapper adapters through buffered object
 * adapters. Each wrapper reads only __typename, then rewinds so the shared fragment adapter parses
 * the same object again. Writing emits the same keys in a fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WarrantyServiceCategoryFragmentImpl_ResponseAdapter {
  object WarrantyServiceCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment> {
    /**
     * Each position here is the index selectName returns, so the order must match the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "code", 
      "legalWarranty", 
      "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment {
      var code: String? = null
      var legalWarranty: com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.LegalWarranty? = null
      var values: List<com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.Value>? = null

      // Fields are matched by name, so JSON order does not matter: for {"values":[...],"code":"A"}
      // selectName gives 2, then 0, and the loop breaks once it stops returning a listed index.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so the wrapper adapter can rewind inside the object; a JSON null or an absent
          // key both leave legalWarranty null without error.
          1 -> legalWarranty = LegalWarranty.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> values = Value.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so code and values are non-null past these checks and can go straight
      // into the constructor; legalWarranty is not checked because it may be null.
      if (code == null) {
        missingField(reader, "code")
      }
      if (values == null) {
        missingField(reader, "values")
      }
      return com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment(
        code = code,
        legalWarranty = legalWarranty,
        values = values,
      )
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order; no object braces are written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("legalWarranty")
      LegalWarranty.obj(true).nullable().toJson(writer, customScalarAdapters, value.legalWarranty)
      writer.name("values")
      Value.obj(true).list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Keeps the typename alongside the full legal warranty fragment parsed from the same JSON
   * object.
   */
  object LegalWarranty : Adapter<com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.LegalWarranty> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.LegalWarranty {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the object start so the fragment adapter can read every field again; this
      // relies on the buffered reader set up by obj(true).
      reader.rewind()
      val legalWarrantyFragment = LegalWarrantyFragmentImpl_ResponseAdapter.LegalWarrantyFragment.fromJson(reader, customScalarAdapters)

      // Checked only after the fragment is parsed, so a missing typename still fails the whole
      // read.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.LegalWarranty(
        __typename = __typename,
        legalWarrantyFragment = legalWarrantyFragment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.LegalWarranty) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, flattening the
      // wrapper back into one JSON object.
      LegalWarrantyFragmentImpl_ResponseAdapter.LegalWarrantyFragment.toJson(writer, customScalarAdapters, value.legalWarrantyFragment)
    }
  }

  /**
   * Uses the same two-pass read as LegalWarranty, once for each element of the values list.
   */
  object Value : Adapter<com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.Value {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val warrantyServiceFragment = WarrantyServiceFragmentImpl_ResponseAdapter.WarrantyServiceFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.Value(
        __typename = __typename,
        warrantyServiceFragment = warrantyServiceFragment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment.Value) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WarrantyServiceFragmentImpl_ResponseAdapter.WarrantyServiceFragment.toJson(writer, customScalarAdapters, value.warrantyServiceFragment)
    }
  }
}

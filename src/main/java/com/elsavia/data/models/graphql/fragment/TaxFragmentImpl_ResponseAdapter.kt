/*
 * Converts the tax fragment between JSON and the TaxFragment model. The outer adapter reads up to
 * three nested entries by name and passes each one to its own adapter. Each of those calls is
 * wrapped so that the nested JSON is buffered and a JSON null becomes null. Each entry adapter
 * reads __typename first, then rewinds to the start of the same object so that the AmountFragment
 * adapter can parse its fields from it too. Writing mirrors this: the outer adapter emits all
 * three keys in a fixed order, and each entry writes __typename followed by the amount fields in
 * the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TaxFragmentImpl_ResponseAdapter {
  object TaxFragment : Adapter<com.elsavia.data.models.graphql.fragment.TaxFragment> {
    /**
     * Order matters here: selectName returns an index into this list, and the when branches below
     * map 0, 1 and 2 to these names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "privateCopy",
      "ecoPartMobilier",
      "ecoPartDEEE"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.TaxFragment {
      // Entries start as null, so a key missing from the response leaves its entry null, the same
      // as an explicit JSON null.
      var privateCopy: com.elsavia.data.models.graphql.fragment.TaxFragment.PrivateCopy? = null
      var ecoPartMobilier:
          com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartMobilier? = null
      var ecoPartDEEE: com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartDEEE? = null
      while (true) {
        // Any result other than 0, 1 or 2 ends the loop, and the model is built from whatever keys
        // were matched up to that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which the entry adapter needs because it calls
          // rewind; nullable() turns a JSON null into null before it reaches that adapter.
          0 -> privateCopy =
              PrivateCopy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> ecoPartMobilier =
              EcoPartMobilier.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> ecoPartDEEE =
              EcoPartDEEE.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required here: for example, input holding only ecoPartDEEE gives privateCopy
      // and ecoPartMobilier as null.
      return com.elsavia.data.models.graphql.fragment.TaxFragment(
        privateCopy = privateCopy,
        ecoPartMobilier = ecoPartMobilier,
        ecoPartDEEE = ecoPartDEEE
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.TaxFragment
    ) {
      // All three keys are written in this order even when a value is null, so the output always
      // carries privateCopy, ecoPartMobilier and ecoPartDEEE.
      writer.name("privateCopy")
      PrivateCopy.obj(true).nullable().toJson(writer, customScalarAdapters, value.privateCopy)

      writer.name("ecoPartMobilier")
      EcoPartMobilier.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ecoPartMobilier)

      writer.name("ecoPartDEEE")
      EcoPartDEEE.obj(true).nullable().toJson(writer, customScalarAdapters, value.ecoPartDEEE)
    }
  }

  /**
   * Reads one tax entry whose amount data sits in the same JSON object as its __typename, not
   * under a separate key.
   */
  object PrivateCopy : Adapter<com.elsavia.data.models.graphql.fragment.TaxFragment.PrivateCopy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.TaxFragment.PrivateCopy {
      var __typename: String? = null
      // Only __typename is matched; the loop stops on the first result that is not 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding moves the reader back to the start of this object so the AmountFragment adapter
      // sees every field again. The first loop takes __typename, and the second pass takes the
      // amount fields. This needs a buffered reader, which obj(true) at the call site provides.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename goes to missingField instead of producing an entry, even though the
      // amount part has already been parsed by this point.
      return com.elsavia.data.models.graphql.fragment.TaxFragment.PrivateCopy(
        __typename = __typename ?: missingField(reader, "__typename"),
          amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.TaxFragment.PrivateCopy
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The amount fields are written after __typename, into the same object and with no key of
      // their own, matching how fromJson reads them back.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same steps as PrivateCopy, for the EcoPartMobilier entry: read __typename, then rewind and
   * parse AmountFragment from the same object.
   */
  object EcoPartMobilier : Adapter<com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartMobilier> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartMobilier {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed because the loop above has already moved past fields that
      // AmountFragment must still read.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartMobilier(
        __typename = __typename ?: missingField(reader, "__typename"),
          amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartMobilier
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same steps as the other two entry adapters, for EcoPartDEEE; its rewind also depends on the
   * buffered reader from obj(true).
   */
  object EcoPartDEEE : Adapter<com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartDEEE> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartDEEE {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartDEEE(
        __typename = __typename ?: missingField(reader, "__typename"),
          amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.TaxFragment.EcoPartDEEE
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written without a separate key, so the amount fields share the object that starts with
      // __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}

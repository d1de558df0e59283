/*
 * Converts SupportInterventionPriceFragment between JSON and objects for the Apollo runtime. The
 * root adapter matches total, initial and qualireparDiscount and passes each nested object to its
 * own adapter, wrapped with obj(true) so the whole object is buffered. Each nested adapter scans
 * for __typename, rewinds, and lets the amount fragment adapter read the same fields. Writing
 * mirrors this, putting __typename and the amount fields side by side in one object. Reading must
 * go through the buffered wrapper, because the rewind step depends on it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SupportInterventionPriceFragmentImpl_ResponseAdapter {
  object QualireparDiscount :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.QualireparDiscount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.QualireparDiscount {
      // Stays null until the key appears; if the object has no __typename, missingField below
      // throws instead of building a value.
      var __typename: String? = null
      loop@ while (true) {
        // selectName gives the position of a matched key in RESPONSE_NAMES, so 0 means __typename;
        // any other result ends the scan, and the remaining fields are left to the amount adapter
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The amount fields live in the same object, so read it again from the start
      reader.rewind()
      // The amount fields are read from this same JSON object, not from a nested one, so the
      // typename and the amount data come from one flat object.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.QualireparDiscount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.QualireparDiscount,
    ) {
      // Writes __typename and then the amount fields into the one object opened by the caller's
      // obj wrapper, matching how fromJson reads them flat.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }

    /**
     * Only __typename is matched here; every other key in the object is left to the amount
     * fragment.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }

  object Total : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Total> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Total {
      // Same two-step read as the discount adapter: the typename first, then the whole object
      // again for the amount.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The amount fields live in the same object, so read it again from the start
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Total(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Total,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object SupportInterventionPriceFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment {
      // Each nested result starts null, so a key that never appears in the response can be told
      // apart from one that was read.
      var _total: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Total? = null

      var _initial: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Initial? = null

      var _qualireparDiscount: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.QualireparDiscount? = null

      loop@ while (true) {
        // For example, a key named initial returns index 1 and goes to the Initial adapter; since
        // each branch only assigns, keys may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens the nested object and buffers it whole, which the Total adapter's
          // rewind relies on.
          0 -> _total = Total.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _initial = Initial.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null instead of passing it to the object
          // adapter.
          2 -> _qualireparDiscount = QualireparDiscount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // total and initial are required, so a response missing either makes missingField throw,
      // while an absent qualireparDiscount stays null.
      return com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment(
        total = _total ?: missingField(reader, "total"),
        initial = _initial ?: missingField(reader, "initial"),
        qualireparDiscount = _qualireparDiscount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment,
    ) {
      writer.name("total")
      Total.obj(true).toJson(writer, customScalarAdapters, value.total)

      writer.name("initial")
      Initial.obj(true).toJson(writer, customScalarAdapters, value.initial)

      // The name is always written, so a null discount appears as a JSON null instead of being
      // left out.
      writer.name("qualireparDiscount")
      QualireparDiscount.obj(true).nullable().toJson(writer, customScalarAdapters, value.qualireparDiscount)
    }

    /**
     * The order must match the when branches above: 0 is total, 1 is initial, 2 is
     * qualireparDiscount.
     */
    val RESPONSE_NAMES = listOf("total", "initial", "qualireparDiscount")
  }

  object Initial : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Initial> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Initial {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The amount fields live in the same object, so read it again from the start
      reader.rewind()
      // Reads the amount from the same object that __typename came from.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Initial(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment.Initial,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}

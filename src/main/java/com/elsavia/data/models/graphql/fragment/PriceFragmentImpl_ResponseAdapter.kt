/*
 * Converts the JSON of the price fragment to and from its Kotlin model using Apollo adapters. The
 * top adapter reads the six known keys of the price object and passes each nested object to one of
 * five small adapters, then writes them back in a fixed order. Each nested adapter first scans
 * only __typename, then rewinds the same object and hands it to a shared fragment adapter (amount,
 * discount or price measure), which reads the rest. That rewind relies on the outer call wrapping
 * each nested adapter with obj(true), which buffers the object. Only current and each __typename
 * are required; when one is missing, missingField is called.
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
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.graphql.type.adapter.PriceType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PriceFragmentImpl_ResponseAdapter {

  object PriceFragment : Adapter<com.elsavia.data.models.graphql.fragment.PriceFragment> {
    /**
     * The position of each name here is the index matched in fromJson, so reordering this list
     * without reordering the when branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("current", "currentTaxFree", "discount",
        "pricePerUnitOfMeasure", "priceType", "newPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceFragment {
      // Every field starts null, so a key absent from the response leaves its optional field null;
      // only current is checked after the loop.
      var _current: com.elsavia.data.models.graphql.fragment.PriceFragment.Current? = null
      var _currentTaxFree: com.elsavia.data.models.graphql.fragment.PriceFragment.CurrentTaxFree? =
          null
      var _discount: com.elsavia.data.models.graphql.fragment.PriceFragment.Discount? = null
      var _pricePerUnitOfMeasure:
          com.elsavia.data.models.graphql.fragment.PriceFragment.PricePerUnitOfMeasure? = null
      var _priceType: PriceType? = null
      var _newPrice: com.elsavia.data.models.graphql.fragment.PriceFragment.NewPrice? = null

      // Keys may arrive in any order, and a repeated key overwrites the earlier value; any
      // selectName result outside 0 to 5 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // current is the only field read without nullable(), so a JSON null here is not turned
          // into a null field; obj(true) buffers the nested object so Current.fromJson can rewind
          // it.
          0 -> _current = Current.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() maps a JSON null to a null field without calling the object adapter; for
          // example {"currentTaxFree": null} yields currentTaxFree == null.
          1 -> _currentTaxFree = CurrentTaxFree.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _discount = Discount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _pricePerUnitOfMeasure = PricePerUnitOfMeasure.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // priceType goes straight to PriceType_ResponseAdapter with no obj() wrapper, so no
          // buffering or rewind is involved for this key.
          4 -> _priceType = PriceType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _newPrice = NewPrice.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // missingField does not return (the constructor call below relies on a non-null smart cast),
      // so a response such as {"discount": null} with no current throws instead of producing a
      // PriceFragment.
      val _current_checked = _current
      if (_current_checked == null) {
        missingField(reader, "current")
      }
      return com.elsavia.data.models.graphql.fragment.PriceFragment(
        current = _current_checked,
        currentTaxFree = _currentTaxFree,
        discount = _discount,
        pricePerUnitOfMeasure = _pricePerUnitOfMeasure,
        priceType = _priceType,
        newPrice = _newPrice
      )
    }

    /**
     * Writes only names and values, so the caller must already have opened the enclosing JSON
     * object; all six keys are written in RESPONSE_NAMES order, with the nullable ones coming out
     * as JSON null when the model field is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceFragment
    ) {
      writer.name("current")
      // obj(true) opens and closes the nested object around Current.toJson, which writes
      // __typename and the amount fields into it as one flat object.
      Current.obj(true).toJson(writer, customScalarAdapters, value.current)

      writer.name("currentTaxFree")
      CurrentTaxFree.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentTaxFree)

      writer.name("discount")
      Discount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.discount)

      writer.name("pricePerUnitOfMeasure")
      PricePerUnitOfMeasure.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.pricePerUnitOfMeasure)

      writer.name("priceType")
      PriceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.priceType)

      writer.name("newPrice")
      NewPrice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.newPrice)
    }
  }

  /**
   * Adapter for the current price; the four adapters below follow the same two-pass shape and
   * differ only in the model type and the fragment adapter they delegate to.
   */
  object Current : Adapter<com.elsavia.data.models.graphql.fragment.PriceFragment.Current> {
    /**
     * Only __typename is matched on the first pass; every other key of the object is left for the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceFragment.Current {
      var __typename: String? = null

      // The first pass picks up __typename wherever it sits in the object and stops once
      // selectName reports no further match.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind returns the reader to the start of this buffered object; without it the fragment
      // adapter would start on an object already read to its end. It works only because the caller
      // wrapped this adapter in obj(true).
      reader.rewind()
      // The fragment adapter re-reads the whole object from its start and takes the amount fields
      // that the first pass skipped.
      val _amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment has been parsed, so a failure inside the
      // fragment is raised before a missing __typename is reported.
      val __typename_checked = __typename
      if (__typename_checked == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.PriceFragment.Current(
        __typename = __typename_checked,
        amountFragment = _amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceFragment.Current
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the same object right after __typename,
      // without opening one of its own, which matches the single-object shape that fromJson reads.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same two-pass read as Current, applied to the tax-free price and also backed by
   * AmountFragment.
   */
  object CurrentTaxFree : Adapter<com.elsavia.data.models.graphql.fragment.PriceFragment.CurrentTaxFree> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceFragment.CurrentTaxFree {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      val __typename_checked = __typename
      if (__typename_checked == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.PriceFragment.CurrentTaxFree(
        __typename = __typename_checked,
        amountFragment = _amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceFragment.CurrentTaxFree
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Differs from the amount-based adapters only in handing the second pass to DiscountFragment and
   * storing the result as discountFragment.
   */
  object Discount : Adapter<com.elsavia.data.models.graphql.fragment.PriceFragment.Discount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceFragment.Discount {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _discountFragment = DiscountFragmentImpl_ResponseAdapter.DiscountFragment.fromJson(reader,
          customScalarAdapters)

      val __typename_checked = __typename
      if (__typename_checked == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.PriceFragment.Discount(
        __typename = __typename_checked,
        discountFragment = _discountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceFragment.Discount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DiscountFragmentImpl_ResponseAdapter.DiscountFragment.toJson(writer, customScalarAdapters,
          value.discountFragment)
    }
  }

  /**
   * Hands the second pass to PriceMeasureFragment, whose model pairs a price with a unit string.
   */
  object PricePerUnitOfMeasure : Adapter<com.elsavia.data.models.graphql.fragment.PriceFragment.PricePerUnitOfMeasure> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceFragment.PricePerUnitOfMeasure {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _priceMeasureFragment = PriceMeasureFragmentImpl_ResponseAdapter.PriceMeasureFragment.fromJson(reader,
          customScalarAdapters)

      val __typename_checked = __typename
      if (__typename_checked == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.PriceFragment.PricePerUnitOfMeasure(
        __typename = __typename_checked,
        priceMeasureFragment = _priceMeasureFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceFragment.PricePerUnitOfMeasure
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the price-measure fields flat after __typename, the same way the other nested
      // adapters do.
      PriceMeasureFragmentImpl_ResponseAdapter.PriceMeasureFragment.toJson(writer,
          customScalarAdapters, value.priceMeasureFragment)
    }
  }

  /**
   * Same shape as Current; its rewind again depends on the obj(true) wrapper applied at index 5 of
   * the top-level loop.
   */
  object NewPrice : Adapter<com.elsavia.data.models.graphql.fragment.PriceFragment.NewPrice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceFragment.NewPrice {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      val __typename_checked = __typename
      if (__typename_checked == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.PriceFragment.NewPrice(
        __typename = __typename_checked,
        amountFragment = _amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceFragment.NewPrice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}

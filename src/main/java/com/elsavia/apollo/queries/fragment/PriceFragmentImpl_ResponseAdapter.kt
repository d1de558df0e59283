/*
 * Converts the JSON of a price object to and from the PriceFragment model. The PriceFragment
 * adapter reads the five price fields by name and hands each nested object to a small adapter.
 * That adapter reads the object's __typename, rewinds the reader and passes the same object again
 * to the amount or discount fragment adapter, so the type name and the fragment fields come from
 * one JSON object. Writing follows the reverse path, in a fixed field order.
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
import com.elsavia.apollo.queries.type.PriceType
import com.elsavia.apollo.queries.type.adapter.PriceType_ResponseAdapter

public object PriceFragmentImpl_ResponseAdapter {
  /**
   * Reads one nested price object; the model holds its __typename plus an AmountFragment decoded
   * from this same JSON object, not from a child object.
   */
  public object Current : Adapter<com.elsavia.apollo.queries.fragment.PriceFragment.Current> {
    /**
     * Only __typename is read directly here; every other key is left to the second pass that the
     * fragment adapter makes after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceFragment.Current {
      var __typename: String? = null
      // selectName gives the position of the current key in RESPONSE_NAMES; with a single entry, 0
      // means __typename and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }
      // Moves the reader back to the start of this object so AmountFragment sees all of its keys,
      // including __typename; this relies on the object being buffered, which the obj(true)
      // wrapper used by PriceFragment provides.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename is not defaulted: missingField raises an error naming the field,
      // since the model declares it non-null.
      return com.elsavia.apollo.queries.fragment.PriceFragment.Current(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    /**
     * Writes field names only, with no enclosing braces; the obj wrapper in PriceFragment.toJson
     * opens and closes the object around these calls.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceFragment.Current,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields into the same object after __typename, mirroring how
      // fromJson read both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same two-pass read and flat write as Current, here for the currentTaxFree object.
   */
  public object CurrentTaxFree : Adapter<com.elsavia.apollo.queries.fragment.PriceFragment.CurrentTaxFree> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceFragment.CurrentTaxFree {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PriceFragment.CurrentTaxFree(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceFragment.CurrentTaxFree,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Follows the same pattern as Current, but the second pass goes to DiscountFragment instead of
   * AmountFragment, so the model carries a discountFragment field.
   */
  public object Discount : Adapter<com.elsavia.apollo.queries.fragment.PriceFragment.Discount> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceFragment.Discount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }
      reader.rewind()
      val discountFragment = DiscountFragmentImpl_ResponseAdapter.DiscountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PriceFragment.Discount(
        __typename = __typename ?: missingField(reader, "__typename"),
        discountFragment = discountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceFragment.Discount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DiscountFragmentImpl_ResponseAdapter.DiscountFragment.toJson(writer, customScalarAdapters,
          value.discountFragment)
    }
  }

  /**
   * Same pattern as Current for the newPrice object, again backed by AmountFragment.
   */
  public object NewPrice : Adapter<com.elsavia.apollo.queries.fragment.PriceFragment.NewPrice> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceFragment.NewPrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PriceFragment.NewPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceFragment.NewPrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Top-level adapter for the price object itself; it makes no rewind of its own, since each
   * nested value is read once by its own adapter.
   */
  public object PriceFragment : Adapter<com.elsavia.apollo.queries.fragment.PriceFragment> {
    /**
     * A name's index in this list is its branch number in fromJson, so reordering or inserting
     * names must be matched in the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "current",
      "currentTaxFree",
      "discount",
      "priceType",
      "newPrice"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceFragment {
      // Each field starts null, so a key absent from the JSON and a key holding an explicit null
      // end up the same; a key seen twice keeps its last value.
      var current: com.elsavia.apollo.queries.fragment.PriceFragment.Current? = null
      var currentTaxFree: com.elsavia.apollo.queries.fragment.PriceFragment.CurrentTaxFree? = null
      var discount: com.elsavia.apollo.queries.fragment.PriceFragment.Discount? = null
      var priceType: PriceType? = null
      var newPrice: com.elsavia.apollo.queries.fragment.PriceFragment.NewPrice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // current is the only required field: its adapter is not wrapped in nullable(), so a
          // JSON null is not accepted here, unlike the other four fields.
          0 -> current = Current.obj(true).fromJson(reader,
              customScalarAdapters)

          // obj(true) buffers the nested object so the inner adapter's rewind can replay it;
          // nullable() lets a JSON null pass through as a Kotlin null.
          1 -> currentTaxFree = CurrentTaxFree.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          2 -> discount = Discount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          // priceType is decoded by PriceType_ResponseAdapter directly, without an obj wrapper, so
          // no buffering happens for this value.
          3 -> priceType = PriceType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          4 -> newPrice = NewPrice.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          else ->break
        }
      }
      // Example: {"current": {...}, "discount": null} yields current set and the other four fields
      // null; without "current" the call fails in missingField.
      return com.elsavia.apollo.queries.fragment.PriceFragment(
        current = current ?: missingField(reader, "current"),
        currentTaxFree = currentTaxFree,
        discount = discount,
        priceType = priceType,
        newPrice = newPrice
      )
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order, including keys whose value is null, which the
     * nullable() wrappers emit as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceFragment,
    ) {
      writer.name("current")
      Current.obj(true).toJson(writer, customScalarAdapters, value.current)
      writer.name("currentTaxFree")
      CurrentTaxFree.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentTaxFree)
      writer.name("discount")
      Discount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.discount)
      writer.name("priceType")
      PriceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.priceType)
      writer.name("newPrice")
      NewPrice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.newPrice)
    }
  }
}

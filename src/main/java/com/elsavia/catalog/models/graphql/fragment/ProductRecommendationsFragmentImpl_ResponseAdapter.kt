/*
 * Converts between JSON objects and the ProductRecommendationsFragment model tree with Apollo
 * adapters, one nested object per model type. The fragment holds a price, which holds a current
 * amount plus an optional discount and an optional per-unit price, and each of those holds further
 * amount objects. Each fromJson calls selectName in a loop until it returns -1, keeps the listed
 * fields in locals, then builds the model, throwing when a required field is missing. Objects that
 * also carry a fragment are read twice: once for their own fields, then again after rewind() by
 * that fragment's adapter. Each toJson writes the same names in RESPONSE_NAMES order, then lets
 * the fragment's adapter add its fields to the same object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The nested adapters keep no state besides their RESPONSE_NAMES lists, so one instance serves
 * every call.
 */
public object ProductRecommendationsFragmentImpl_ResponseAdapter {
  public object ProductRecommendationsFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment> {
    /**
     * selectName returns an index into this list, so 0 maps to __typename and 1 to price in the
     * when below; reordering the list without changing the branches would put values in the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "price",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment {
      // Locals start as null so that a field absent from the JSON can be detected after the loop.
      var __typename: String? = null
      var price: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price? = null
      // The loop ends when selectName returns -1, meaning no listed name remains in this object;
      // if a name appears twice, the later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() expects a JSON object here and passes its contents to the Price adapter below.
          1 -> price =
              Price.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message before any fragment
      // parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // After rewind() the summary fragment adapter sees every field of this object again,
      // including __typename and price, and picks out the ones it reads; the reader passed in must
      // support rewinding.
      val productSummaryFragment = ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.fromJson(reader, customScalarAdapters)

      // price!! throws NullPointerException when the response had no price key.
      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment(
        __typename = __typename,
        price = price!!,
        productSummaryFragment = productSummaryFragment
      )
    }

    /**
     * Writes only names and values; the caller opens and closes the object, which lets the summary
     * fragment adapter add its fields into that same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("price")
      Price.obj().toJson(writer, customScalarAdapters, value.price)
      // Runs last, so the summary fragment's fields follow __typename and price.
      ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.toJson(writer, customScalarAdapters, value.productSummaryFragment)
    }
  }

  /**
   * Reads the price object: current is required, while discount and pricePerUnitOfMeasure may be
   * null.
   */
  public object Price : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "current",
      "discount",
      "pricePerUnitOfMeasure",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price {
      var current: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Current? = null
      var discount: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Discount? = null
      var pricePerUnitOfMeasure: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.PricePerUnitOfMeasure? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object before Current.fromJson runs, which lets Current
          // call rewind() on it.
          0 -> current =
              Current.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null without calling Discount; an absent key also
          // leaves discount null.
          1 -> discount =
              Discount.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> pricePerUnitOfMeasure =
              PricePerUnitOfMeasure.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"current":{...},"discount":null} gives a Price with discount and
      // pricePerUnitOfMeasure both null, while a response without current throws at current!!.
      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price(
        current = current!!,
        discount = discount,
        pricePerUnitOfMeasure = pricePerUnitOfMeasure
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price
    ) {
      writer.name("current")
      // Writing also uses obj(true), matching the read side, so the fields from Current and from
      // the amount fragment adapter end up in one object.
      Current.obj(true).toJson(writer, customScalarAdapters, value.current)
      writer.name("discount")
      // A null discount is written as JSON null after its name, so the key is present in the
      // output either way.
      Discount.obj().nullable().toJson(writer, customScalarAdapters, value.discount)
      writer.name("pricePerUnitOfMeasure")
      PricePerUnitOfMeasure.obj().nullable().toJson(writer, customScalarAdapters, value.pricePerUnitOfMeasure)
    }
  }

  /**
   * Current, Strikeout and Price1 follow one pattern: read __typename, require it, rewind, then
   * let the amount fragment adapter read the rest of the same object.
   */
  public object Current : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Current> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Must run before rewind(), so a missing __typename fails here with a clear message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Relies on the rewindable reader that the obj(true) wrapper in Price supplies.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Current(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Current
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The amount fragment's fields go after __typename, into the same object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  public object Discount : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Discount> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "rate",
      "strikeout",
    )

    /**
     * Both rate and strikeout are required: when either key is missing, the !! below throws
     * NullPointerException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Discount {
      var rate: Double? = null
      var strikeout: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Strikeout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // rate is read as a Double, so a JSON integer such as 10 becomes 10.0.
          0 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because Strikeout rewinds the reader to hand the object to the
          // amount fragment adapter.
          1 -> strikeout =
              Strikeout.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Discount(
        rate = rate!!,
        strikeout = strikeout!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Discount
    ) {
      writer.name("rate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
      writer.name("strikeout")
      Strikeout.obj(true).toJson(writer, customScalarAdapters, value.strikeout)
    }
  }

  /**
   * Same read pattern as Current: __typename first, then a rewind for the amount fragment.
   */
  public object Strikeout : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Strikeout> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Strikeout {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Works only because Discount wraps this adapter with obj(true), which makes the rewind
      // possible.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Strikeout(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Strikeout
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the amount fragment's fields to the object after __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Runs only for a non-null pricePerUnitOfMeasure, since Price wraps it with nullable(); inside,
   * price and unit are both required.
   */
  public object PricePerUnitOfMeasure : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.PricePerUnitOfMeasure> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "price",
      "unit",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.PricePerUnitOfMeasure {
      var price: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price1? = null
      var unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This nested price uses Price1, not the top-level Price adapter, because it carries
          // only __typename and amount fields; obj(true) buffers it so that Price1 can rewind.
          0 -> price =
              Price1.obj(true).fromJson(reader, customScalarAdapters)
          1 -> unit = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"price":{...},"unit":"kg"} sets unit to "kg"; leaving out unit throws
      // NullPointerException at unit!!.
      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.PricePerUnitOfMeasure(
        price = price!!,
        unit = unit!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.PricePerUnitOfMeasure
    ) {
      writer.name("price")
      Price1.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("unit")
      StringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * Same pattern as Current and Strikeout, used for the price inside pricePerUnitOfMeasure.
   */
  public object Price1 : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The reader must be the buffered one from obj(true) in PricePerUnitOfMeasure, or rewind()
      // cannot replay the object.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price1(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductRecommendationsFragment.Price1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the amount fragment's fields into the object already holding __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}

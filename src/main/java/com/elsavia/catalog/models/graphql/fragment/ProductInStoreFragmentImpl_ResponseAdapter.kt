/*
 * Converts product-in-store JSON to and from the ProductInStoreFragment model tree, with one
 * adapter object per nested type. Reading starts at ProductInStoreFragment, which hands price to
 * Price; Price hands current, discount and pricePerUnitOfMeasure to Current, Discount and
 * PricePerUnitOfMeasure, and those reach Strikeout and Price1. Adapters that embed another
 * fragment read only their own fields, then rewind to the start of the same object so the fragment
 * adapter can read it again. The reader must allow that rewind, so those adapters are wrapped with
 * obj(true), and the reader given to ProductInStoreFragment.fromJson must allow it too. Writing
 * mirrors reading field by field, and the wrapping obj adapters open and close each object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus
import com.elsavia.catalog.models.graphql.type.adapter.StockAvailabilityStatus_ResponseAdapter

object ProductInStoreFragmentImpl_ResponseAdapter {
  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment
   */
  object ProductInStoreFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment> {
    /**
     * The index of each name here selects the matching when branch in fromJson, so reordering this
     * list without reordering the branches stores values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "stock",
      "stockAvailability",
      "price"
    )

    /**
     * Fields may arrive in any order: selectName skips names not in RESPONSE_NAMES and returns -1
     * once the object has no names left, which ends the loop. A repeated name overwrites the
     * earlier value. A missing __typename fails the check with IllegalStateException and a missing
     * price throws at price!!, while stock and stockAvailability may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment {
      var __typename: String? = null
      var stock: Int? = null
      var stockAvailability: StockAvailabilityStatus? = null
      var price: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stock = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> stockAvailability = StockAvailabilityStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Price.obj() is unbuffered because Price never rewinds; obj only opens and closes the
          // nested object around Price.fromJson.
          3 -> price = Price.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename !== null) {
        "__typename was not found"
      }
      // The loop leaves the reader at the end of this object, so without the rewind
      // ProductFragment would find no fields to read.
      reader.rewind()
      val productFragment = ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment(
        __typename = __typename!!,
        stock = stock,
        stockAvailability = stockAvailability,
        price = price!!,
        productFragment = productFragment
      )
    }

    /**
     * Writes into an object the caller has already opened. The product fragment's fields follow
     * price in that same object, so the output is one flat object, as fromJson expects when it
     * rewinds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stock")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stock)
      writer.name("stockAvailability")
      StockAvailabilityStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stockAvailability)
      writer.name("price")
      Price.obj().toJson(writer, customScalarAdapters, value.price)
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price
   */
  object Price : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price> {
    /**
     * The order must match the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "current",
      "discount",
      "pricePerUnitOfMeasure"
    )

    /**
     * Only current is required: a missing current throws at current!!, while an absent or
     * JSON-null discount or pricePerUnitOfMeasure stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price {
      var current: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Current? = null
      var discount: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Discount? = null
      var pricePerUnitOfMeasure: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.PricePerUnitOfMeasure? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the current object so that Current.fromJson can rewind within it.
          0 -> current = Current.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null before obj() tries to open an object.
          1 -> discount = Discount.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> pricePerUnitOfMeasure = PricePerUnitOfMeasure.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price(
        current = current!!,
        discount = discount,
        pricePerUnitOfMeasure = pricePerUnitOfMeasure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price,
    ) {
      // All three names are always written; for a null discount or pricePerUnitOfMeasure,
      // nullable() writes a JSON null as the value.
      writer.name("current")
      Current.obj(true).toJson(writer, customScalarAdapters, value.current)
      writer.name("discount")
      Discount.obj().nullable().toJson(writer, customScalarAdapters, value.discount)
      writer.name("pricePerUnitOfMeasure")
      PricePerUnitOfMeasure.obj().nullable().toJson(writer, customScalarAdapters, value.pricePerUnitOfMeasure)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Current
   */
  object Current : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Current> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Only __typename is read by name, and every other field of this object is left to
     * AmountFragment after the rewind. This works only on a rewindable reader, which Price
     * supplies through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename !== null) {
        "__typename was not found"
      }
      // Returns to the start of the current object so AmountFragment sees all of its fields,
      // including those the loop skipped.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Current(
        __typename = __typename!!,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Current,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The amount fields go into the same object right after __typename, so fromJson can read
      // them back from it.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Discount
   */
  object Discount : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Discount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "rate",
      "strikeout"
    )

    /**
     * Both fields are required. For example {"rate": 0.15} with no strikeout ends the loop with
     * strikeout still null and throws NullPointerException at strikeout!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Discount {
      var rate: Double? = null
      var strikeout: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Strikeout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because Strikeout.fromJson rewinds to hand its object to
          // AmountFragment.
          1 -> strikeout = Strikeout.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Discount(
        rate = rate!!,
        strikeout = strikeout!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Discount,
    ) {
      writer.name("rate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
      writer.name("strikeout")
      Strikeout.obj(true).toJson(writer, customScalarAdapters, value.strikeout)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Strikeout
   */
  object Strikeout : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Strikeout> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, fails the check if it is absent, then rewinds so AmountFragment reads the
     * rest of the same strikeout object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Strikeout {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename !== null) {
        "__typename was not found"
      }
      // Without this rewind AmountFragment would start at the end of the object and find no
      // fields.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Strikeout(
        __typename = __typename!!,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Strikeout,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the amount fields after __typename in the same object, matching the order fromJson
      // reads them back.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.PricePerUnitOfMeasure
   */
  object PricePerUnitOfMeasure : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.PricePerUnitOfMeasure> {
    val RESPONSE_NAMES: List<String> = listOf(
      "price",
      "unit"
    )

    /**
     * Requires both price and unit. For example {"unit": "kg"} with no price ends the loop with
     * price null and throws at price!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.PricePerUnitOfMeasure {
      var price: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price1? = null
      var unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested price so Price1.fromJson can rewind within it.
          0 -> price = Price1.obj(true).fromJson(reader, customScalarAdapters)
          1 -> unit = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.PricePerUnitOfMeasure(
        price = price!!,
        unit = unit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.PricePerUnitOfMeasure,
    ) {
      writer.name("price")
      // The same buffered adapter is used for writing so reading and writing stay symmetric.
      Price1.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("unit")
      StringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price1
   */
  object Price1 : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same pattern as Current and Strikeout: __typename is checked, then the reader is
     * rewound and AmountFragment fills amountFragment from the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename !== null) {
        "__typename was not found"
      }
      // Needs the buffered reader from obj(true) in PricePerUnitOfMeasure; otherwise the reader
      // cannot return to the start of this object.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price1(
        __typename = __typename!!,
        amountFragment = amountFragment
      )
    }

    /**
     * Writes __typename, then the amount fragment's fields into the object opened by the wrapping
     * obj adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment.Price1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}

/*
 * Converts a product's JSON object to and from GenericProductFragment. The top-level adapter reads
 * fields by name into local variables, checks that the four required ones arrived, and builds the
 * data class. The Name, Price and Media adapters handle the nested objects. Each is reached
 * through obj(true), which buffers its object so the adapter can read __typename, rewind, and hand
 * the whole object to a second fragment adapter. Writing follows the same path in reverse, with a
 * fixed field order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GenericProductFragmentImpl_ResponseAdapter {
  object GenericProductFragment : Adapter<com.elsavia.data.models.graphql.fragment.GenericProductFragment> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * are keyed on those positions. Adding or moving a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "elsaviaProductId",
        "name",
        "offerId",
        "typology",
        "price",
        "media",
        "ratings",
        "reviews"
      )

    /**
     * Fields may arrive in any order. Each recognised name is decoded into its local variable, and
     * a later duplicate overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericProductFragment {
      var elsaviaProductId: String? = null
      var name: com.elsavia.data.models.graphql.fragment.GenericProductFragment.Name? = null
      var offerId: String? = null
      var typology: String? = null
      var price: com.elsavia.data.models.graphql.fragment.GenericProductFragment.Price? = null
      var media: com.elsavia.data.models.graphql.fragment.GenericProductFragment.Media? = null
      var ratings: Double? = null
      var reviews: Int? = null
      // The loop repeats until selectName gives an index outside 0..7, which falls to the else
      // branch that validates and returns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) opens the nested object and buffers it, and the Name adapter needs that
          // buffering for its rewind.
          1 -> name = Name.obj(true).fromJson(reader, customScalarAdapters)
          2 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          // Unlike name and price, media accepts a JSON null through nullable(), and it also stays
          // null when the field is absent.
          5 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // missingField does not return, so after these four checks the compiler treats the
            // required locals as non-null. typology, media, ratings and reviews are optional and
            // pass through as null.
            if (elsaviaProductId == null) {
              missingField(reader, "elsaviaProductId")
            }
            if (name == null) {
              missingField(reader, "name")
            }
            if (offerId == null) {
              missingField(reader, "offerId")
            }
            if (price == null) {
              missingField(reader, "price")
            }

            return com.elsavia.data.models.graphql.fragment.GenericProductFragment(
              elsaviaProductId = elsaviaProductId,
              name = name,
              offerId = offerId,
              typology = typology,
              price = price,
              media = media,
              ratings = ratings,
              reviews = reviews
            )
          }
        }
      }
    }

    /**
     * Writes all eight fields in the same order as RESPONSE_NAMES, with optional ones written as
     * JSON nulls when absent. Opening and closing the surrounding object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericProductFragment) {
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)
      writer.name("name")
      Name.obj(true).toJson(writer, customScalarAdapters, value.name)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("ratings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)
      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)
    }
  }

  /**
   * Reads only __typename itself and leaves every other field of the name object to
   * ProductNameFragment, which gets the same object after the rewind. It does not open the object,
   * so it must be called through obj(true), and it relies on that buffering to rewind.
   */
  object Name : Adapter<com.elsavia.data.models.graphql.fragment.GenericProductFragment.Name> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericProductFragment.Name {
      var __typename: String? = null
      while (true) {
        // The loop stops at the first selectName result other than 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val productNameFragment: ProductNameFragment = ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.fromJson(reader, customScalarAdapters)

      // The check runs after the fragment is parsed, so a missing __typename is reported only once
      // ProductNameFragment has read the object without error.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.GenericProductFragment.Name(
        __typename = __typename,
        productNameFragment = productNameFragment
      )
    }

    /**
     * The fragment's fields are written into the same object right after __typename. The output is
     * therefore one flat object, not a nested fragment object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericProductFragment.Name) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.toJson(writer, customScalarAdapters, value.productNameFragment)
    }
  }

  /**
   * Same pattern as Name, delegating to MediaLightProductFragment. Callers wrap it in
   * obj(true).nullable(), so a JSON null media value is handled before it reaches this adapter.
   */
  object Media : Adapter<com.elsavia.data.models.graphql.fragment.GenericProductFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericProductFragment.Media {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val mediaLightProductFragment: MediaLightProductFragment = MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.GenericProductFragment.Media(
        __typename = __typename,
        mediaLightProductFragment = mediaLightProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericProductFragment.Media) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.toJson(writer, customScalarAdapters, value.mediaLightProductFragment)
    }
  }

  /**
   * Same pattern as Name, delegating to PriceFragment. Price is required in the parent, so it has
   * no nullable wrapper.
   */
  object Price : Adapter<com.elsavia.data.models.graphql.fragment.GenericProductFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericProductFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val priceFragment: PriceFragment = PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.GenericProductFragment.Price(
        __typename = __typename,
        priceFragment = priceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericProductFragment.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters, value.priceFragment)
    }
  }
}

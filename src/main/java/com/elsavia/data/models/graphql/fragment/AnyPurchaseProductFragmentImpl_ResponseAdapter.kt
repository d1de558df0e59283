/*
 * Reads and writes the JSON for a fragment whose shape depends on its __typename, selecting among
 * three possible concrete types. The outer adapter reads __typename first and tests it against
 * each candidate type. For each match it rewinds the reader and passes the whole object to a
 * nested adapter, and it leaves non-matching branches null. Each nested adapter reads __typename
 * again, rewinds once more and hands the object to a separate fragment adapter, so the reader must
 * be able to return to the object's start several times. Writing follows the same branches in
 * reverse, emitting fields into one flat object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object AnyPurchaseProductFragmentImpl_ResponseAdapter {
  public object AnyPurchaseProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment> {
    /**
     * Only __typename is selected here. Any other selectName result ends the read loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment {
      var __typename: String? = null

      // After this loop the reader sits part-way through the object, which is why every branch
      // below rewinds before reading again.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      val __typename_ = __typename
      // This throws directly rather than going through missingField, because __typename is needed
      // to choose the branches that follow.
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The condition holds when __typename equals this type name. evaluate also receives the
      // false variables and deferred fragment identifiers carried by customScalarAdapters.
      val possibleTypes_ = possibleTypes("PurchaseDetailProduct")
       
      // For example, with __typename "PurchaseDetailService" the first and third checks fail, so
      // only onPurchaseDetailService_ is filled. A typename matching none of the three still
      // yields an object, with all branches null.
      val onPurchaseDetailProduct_ = if(possibleTypes_.evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding lets the nested adapter start again from the object's first field, including
        // the fields this loop never consumed.
        reader.rewind()
        OnPurchaseDetailProduct.fromJson(reader, customScalarAdapters)
      } else null
      val possibleTypes_2 = possibleTypes("PurchaseDetailService")
       
      val onPurchaseDetailService_ = if(possibleTypes_2.evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnPurchaseDetailService.fromJson(reader, customScalarAdapters)
      } else null
      val possibleTypes_3 = possibleTypes("PurchaseDetailLoyalty")
       
      val onPurchaseDetailLoyalty_ = if(possibleTypes_3.evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnPurchaseDetailLoyalty.fromJson(reader, customScalarAdapters)
      } else null

      return com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment(
        __typename = __typename_,
        onPurchaseDetailProduct = onPurchaseDetailProduct_,
        onPurchaseDetailService = onPurchaseDetailService_,
        onPurchaseDetailLoyalty = onPurchaseDetailLoyalty_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment
    ) {
      // __typename is written unconditionally, so an object with every branch null serialises as
      // just this one field.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only branches that were filled on read are written. Each one adds its own fields to the
      // same open object rather than nesting a new one.
      if (value.onPurchaseDetailProduct != null) {
        OnPurchaseDetailProduct.toJson(writer, customScalarAdapters,
            value.onPurchaseDetailProduct)
      }

      if (value.onPurchaseDetailService != null) {
        OnPurchaseDetailService.toJson(writer, customScalarAdapters,
            value.onPurchaseDetailService)
      }

      if (value.onPurchaseDetailLoyalty != null) {
        OnPurchaseDetailLoyalty.toJson(writer, customScalarAdapters,
            value.onPurchaseDetailLoyalty)
      }
    }
  }

  /**
   * This is the branch adapter for the product type. It reads __typename for itself and takes all
   * other fields from the product fragment adapter.
   */
  public object OnPurchaseDetailProduct :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailProduct {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind gives the fragment adapter the complete object, not only the fields left after
      // __typename was consumed.
      reader.rewind()
      val purchaseDetailProductFragment =
          PurchaseDetailProductFragmentImpl_ResponseAdapter.PurchaseDetailProductFragment.fromJson(reader, customScalarAdapters)

      // missingField reports the absent field through the reader and never returns, so the
      // constructor only ever receives a non-null typename.
      return com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailProduct(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailProductFragment = purchaseDetailProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename. No nested
      // object is opened for them.
      PurchaseDetailProductFragmentImpl_ResponseAdapter.PurchaseDetailProductFragment.toJson(writer, customScalarAdapters, value.purchaseDetailProductFragment)
    }
  }

  /**
   * This follows the product branch step for step, but it delegates to the service fragment
   * adapter instead.
   */
  public object OnPurchaseDetailService :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailService> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailService {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in the product branch, the rewind is required because the loop above has already
      // advanced the reader.
      reader.rewind()
      val purchaseDetailServiceFragment =
          PurchaseDetailServiceFragmentImpl_ResponseAdapter.PurchaseDetailServiceFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailService(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailServiceFragment = purchaseDetailServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailService
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The service fragment's fields are appended flat into the object currently being written.
      PurchaseDetailServiceFragmentImpl_ResponseAdapter.PurchaseDetailServiceFragment.toJson(writer, customScalarAdapters, value.purchaseDetailServiceFragment)
    }
  }

  /**
   * This follows the same pattern again, delegating to the loyalty fragment adapter.
   */
  public object OnPurchaseDetailLoyalty :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailLoyalty> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailLoyalty {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets the loyalty fragment adapter re-read the object from its start.
      reader.rewind()
      val purchaseDetailLoyaltyFragment =
          PurchaseDetailLoyaltyFragmentImpl_ResponseAdapter.PurchaseDetailLoyaltyFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailLoyalty(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailLoyaltyFragment = purchaseDetailLoyaltyFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment.OnPurchaseDetailLoyalty
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The loyalty fragment's fields complete the flat object begun with __typename.
      PurchaseDetailLoyaltyFragmentImpl_ResponseAdapter.PurchaseDetailLoyaltyFragment.toJson(writer, customScalarAdapters, value.purchaseDetailLoyaltyFragment)
    }
  }
}

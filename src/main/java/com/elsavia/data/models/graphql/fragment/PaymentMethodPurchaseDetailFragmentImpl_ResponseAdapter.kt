/*
 * Converts PaymentMethodPurchaseDetailFragment and its Amount to and from JSON for the Apollo
 * runtime. The outer adapter reads the amount and methodLabel keys and hands the amount object to
 * the Amount adapter through a buffered object wrapper. The Amount adapter reads __typename,
 * rewinds to the start of that same object, and lets the AmountFragment adapter read it again. As
 * a result, the typename and the fragment both come from one JSON object. Writing mirrors this, so
 * the Amount fields and the fragment's fields land in a single object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.StringAdapter

public object PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter {
  public object PaymentMethodPurchaseDetailFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment> {
    /**
     * Each position in this list is the index that the when branches in fromJson match on, so
     * reordering the list means changing the branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("amount", "methodLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment {
      // Both locals start as null so that a key absent from the response can still be detected
      // after the loop.
      var _amount: com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment.Amount? = null
      var _methodLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper is needed because Amount.fromJson rewinds the reader to read its
          // object twice.
          0 -> _amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _methodLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so a response lacking either key fails here instead of
      // building a fragment with a missing value.
      return com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment(
        amount = _amount ?: missingField(reader, "amount"),
        methodLabel = _methodLabel ?: missingField(reader, "methodLabel")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment,
    ) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("methodLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.methodLabel)
    }
  }

  public object Amount :
      Adapter<com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment.Amount> {
    /**
     * Only __typename is read here, and every other key is left for the AmountFragment adapter
     * after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the nested fragment's fields
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object as __typename, not an object of their
      // own, which matches how fromJson reads both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}

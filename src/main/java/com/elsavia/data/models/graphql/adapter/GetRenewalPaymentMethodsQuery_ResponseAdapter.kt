/*
 * Converts the JSON of the renewal payment methods query into typed objects and writes them back
 * out. Data reads the required list, and each element goes to GetRenewalPaymentMethod. That
 * adapter reads __typename and, depending on its value, rewinds the element and passes it to
 * OnPaypalPaymentMethod or OnCreditCardPaymentMethod. Those two adapters rewind once more and hand
 * the same object to the shared fragment adapters. Each rewind depends on Data wrapping every
 * element with obj(true), which buffers the element so it can be read from the start again.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.data.models.graphql.GetRenewalPaymentMethodsQuery
import com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragmentImpl_ResponseAdapter

/**
 * Adapter that knows how to deserialize the GetRenewalPaymentMethodsQuery.
 */
public object GetRenewalPaymentMethodsQuery_ResponseAdapter {
  /**
   * Adapter that knows how to deserialize the Data.
   */
  public object Data : Adapter<GetRenewalPaymentMethodsQuery.Data> {
    /**
     * Only index 0 is listed, so any selectName result other than 0 ends the read loop in
     * fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getRenewalPaymentMethods",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.Data {
      var getRenewalPaymentMethods: List<GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so the nested adapters can rewind it, and list()
          // applies this to every entry of the JSON array; an empty array gives an empty list, not
          // null.
          0 -> getRenewalPaymentMethods = GetRenewalPaymentMethod.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so an absent key fails here and the constructor below only gets a
      // non-null list.
      if (getRenewalPaymentMethods == null) {
        missingField(reader, "getRenewalPaymentMethods")
      }

      return GetRenewalPaymentMethodsQuery.Data(
        getRenewalPaymentMethods = getRenewalPaymentMethods
      )
    }

    /**
     * Writes only the field name; list() writes the array and obj wraps each element in its own
     * object, so the element adapters below write bare fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.Data) {
      writer.name("getRenewalPaymentMethods")
      GetRenewalPaymentMethod.obj(true).list().toJson(writer, customScalarAdapters, value.getRenewalPaymentMethods)
    }
  }

  /**
   * Adapter that knows how to deserialize the GetRenewalPaymentMethod.
   */
  public object GetRenewalPaymentMethod : Adapter<GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * For __typename "CreditCardPaymentMethod", only onCreditCardPaymentMethod is filled and
     * onPaypalPaymentMethod stays null; a type matching neither check leaves both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException directly here, because the two type
      // checks below need the value.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onPaypalPaymentMethod: GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod? = null
      // Each check names one type, so a given __typename passes at most one of the two checks and
      // at most one inline field is non-null.
      if (possibleTypes("PaypalPaymentMethod").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already consumed fields, so the reader goes back to the start of
        // the buffered element before the inline adapter reads it again.
        reader.rewind()
        onPaypalPaymentMethod = OnPaypalPaymentMethod.fromJson(reader, customScalarAdapters)
      }
      var onCreditCardPaymentMethod: GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod? = null
      if (possibleTypes("CreditCardPaymentMethod").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onCreditCardPaymentMethod = OnCreditCardPaymentMethod.fromJson(reader, customScalarAdapters)
      }

      return GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod(
        __typename = __typename,
        onPaypalPaymentMethod = onPaypalPaymentMethod,
        onCreditCardPaymentMethod = onCreditCardPaymentMethod
      )
    }

    /**
     * Writes into the object the obj wrapper opened: __typename first, then the fields of each
     * non-null inline fragment, whose adapters write __typename again into that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPaypalPaymentMethod != null) {
        OnPaypalPaymentMethod.toJson(writer, customScalarAdapters, value.onPaypalPaymentMethod)
      }
      if (value.onCreditCardPaymentMethod != null) {
        OnCreditCardPaymentMethod.toJson(writer, customScalarAdapters, value.onCreditCardPaymentMethod)
      }
    }
  }

  /**
   * Adapter that knows how to deserialize the OnCreditCardPaymentMethod.
   */
  public object OnCreditCardPaymentMethod : Adapter<GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads __typename, rewinds, then reads the whole element a second time with the card fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val creditCardPaymentMethodFragment = CreditCardPaymentMethodFragmentImpl_ResponseAdapter.CreditCardPaymentMethodFragment.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment read, so an error from the fragment adapter is raised
      // before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod(
        __typename = __typename,
        creditCardPaymentMethodFragment = creditCardPaymentMethodFragment
      )
    }

    /**
     * Has no object begin or end of its own; it writes __typename and the fragment's fields into
     * the object GetRenewalPaymentMethod.toJson is filling.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CreditCardPaymentMethodFragmentImpl_ResponseAdapter.CreditCardPaymentMethodFragment.toJson(writer, customScalarAdapters, value.creditCardPaymentMethodFragment)
    }
  }

  /**
   * Adapter that knows how to deserialize the OnPaypalPaymentMethod.
   */
  public object OnPaypalPaymentMethod : Adapter<GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Same steps as OnCreditCardPaymentMethod.fromJson, using the PaypalPaymentMethod fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val paypalPaymentMethodFragment = PaypalPaymentMethodFragmentImpl_ResponseAdapter.PaypalPaymentMethodFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod(
        __typename = __typename,
        paypalPaymentMethodFragment = paypalPaymentMethodFragment
      )
    }

    /**
     * Like the card variant, writes straight into the enclosing object without opening one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaypalPaymentMethodFragmentImpl_ResponseAdapter.PaypalPaymentMethodFragment.toJson(writer, customScalarAdapters, value.paypalPaymentMethodFragment)
    }
  }
}

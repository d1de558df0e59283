/*
 * Maps the renewal payment methods response between JSON and GetRenewalPaymentMethodsQuery.Data.
 * Data requires a "getRenewalPaymentMethods" list and reads each element through
 * GetRenewalPaymentMethod. That adapter reads "__typename" first and uses it to pick which inline
 * fragments apply. For each matching fragment, the reader is rewound to the element's start and
 * the matching On* adapter reads the whole object again, rewinding once more for its named
 * fragment adapter. Every rewind needs the element to be buffered, which obj(true) provides.
 * Writing emits "__typename" and then the fields of each non-null fragment into one object.
 */
package com.elsavia.apollo.queries.adapter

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
import com.elsavia.apollo.queries.GetRenewalPaymentMethodsQuery
import com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.PaypalPaymentMethodFragmentImpl_ResponseAdapter

object GetRenewalPaymentMethodsQuery_ResponseAdapter {
  // ---------------------------------------------------------------------------------------------
  //  For each operation a Data adapter knowing how to map json to its `data` and vice versa.
  // ---------------------------------------------------------------------------------------------

  object Data : Adapter<GetRenewalPaymentMethodsQuery.Data> {
    /**
     * Only index 0 is acted on; any other index from selectName ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "getRenewalPaymentMethods"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.Data {
      var _getRenewalPaymentMethods: List<GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array of non-null elements, and obj(true) buffers each element so
          // the rewinds further down can return to its start.
          0 -> _getRenewalPaymentMethods = GetRenewalPaymentMethod.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The key is required: if it never appeared, missingField throws instead of producing an
      // empty list.
      return GetRenewalPaymentMethodsQuery.Data(
        (_getRenewalPaymentMethods ?: missingField(reader, "getRenewalPaymentMethods")) as List<GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod>
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.Data) {
      writer.name("getRenewalPaymentMethods")
      // Each element is written as a full object, buffered like on reading, in list order.
      GetRenewalPaymentMethod.obj(true).list().toJson(writer, customScalarAdapters, value.getRenewalPaymentMethods)
    }
  }

  object GetRenewalPaymentMethod : Adapter<GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The type name is needed before any fragment can be chosen, so its absence stops parsing
      // here with an IllegalStateException rather than through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The evaluation is true only when __typename is among the given possible types, here just
      // "PaypalPaymentMethod". Example: for "PaypalPaymentMethod" this branch reads the fragment
      // and the credit card branch below gives null. A type name matching neither leaves both
      // fragments null.
      val onPaypalPaymentMethod: GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod? = if (possibleTypes("PaypalPaymentMethod").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Reading "__typename" moved the reader into the object, so it is rewound before the
        // fragment adapter starts from the first field.
        reader.rewind()
        OnPaypalPaymentMethod.fromJson(reader, customScalarAdapters)

      } else {
        null
      }

      // Checked separately from the PayPal case, with its own rewind; only a __typename of
      // "CreditCardPaymentMethod" makes this true.
      val onCreditCardPaymentMethod: GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod? = if (possibleTypes("CreditCardPaymentMethod").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnCreditCardPaymentMethod.fromJson(reader, customScalarAdapters)

      } else {
        null
      }

      // The null check above is what makes this non-null assertion hold.
      return GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod(
        __typename = __typename!!,
        onPaypalPaymentMethod = onPaypalPaymentMethod,
        onCreditCardPaymentMethod = onCreditCardPaymentMethod
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments that were null on reading are skipped, so their fields are not written. PayPal
      // fields come before credit card fields, matching the read order.
      if (value.onPaypalPaymentMethod != null) {
        OnPaypalPaymentMethod.toJson(writer, customScalarAdapters, value.onPaypalPaymentMethod)
      }
      if (value.onCreditCardPaymentMethod != null) {
        OnCreditCardPaymentMethod.toJson(writer, customScalarAdapters, value.onCreditCardPaymentMethod)
      }
    }
  }

  /**
   * Reads "__typename" again, then rewinds so CreditCardPaymentMethodFragment can read the full
   * object. "__typename" is required, through missingField.
   */
  object OnCreditCardPaymentMethod : Adapter<GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the inlined instance
      reader.rewind()
      // This call and the rewind before it depend on a buffered reader, which the obj(true) in
      // Data supplies for every list element.
      val creditCardPaymentMethodFragment = CreditCardPaymentMethodFragmentImpl_ResponseAdapter.CreditCardPaymentMethodFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)

      return GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod(
        __typename = __typename ?: missingField(reader, "__typename"),
        creditCardPaymentMethodFragment = creditCardPaymentMethodFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.OnCreditCardPaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight into the caller's object, after "__typename", with
      // no name of its own.
      CreditCardPaymentMethodFragmentImpl_ResponseAdapter.CreditCardPaymentMethodFragment.toJson(writer, customScalarAdapters, value.creditCardPaymentMethodFragment)
    }
  }

  /**
   * Same shape as OnCreditCardPaymentMethod, but it wraps PaypalPaymentMethodFragment. It is the
   * first of the two fragments read and written by GetRenewalPaymentMethod.
   */
  object OnPaypalPaymentMethod : Adapter<GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the inlined instance
      reader.rewind()
      val paypalPaymentMethodFragment = PaypalPaymentMethodFragmentImpl_ResponseAdapter.PaypalPaymentMethodFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)

      // If "__typename" is absent, missingField throws; the caller only reaches this adapter after
      // it has already found a type name in the same object.
      return GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod(
        __typename = __typename ?: missingField(reader, "__typename"),
        paypalPaymentMethodFragment = paypalPaymentMethodFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRenewalPaymentMethodsQuery.OnPaypalPaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaypalPaymentMethodFragmentImpl_ResponseAdapter.PaypalPaymentMethodFragment.toJson(writer, customScalarAdapters, value.paypalPaymentMethodFragment)
    }
  }
}

/*
 * Describes the GetRenewalPaymentMethods GraphQL operation to the Apollo Kotlin runtime. It
 * supplies the operation text, name and id, an adapter that turns the JSON reply into Data, and
 * the compiled selections returned by rootField. The query takes no variables, so
 * serializeVariables writes nothing and every instance is interchangeable. The reply is a list of
 * payment methods, and each entry carries its __typename plus at most one populated branch for
 * PayPal or credit-card details, read through the shared fragment classes.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetRenewalPaymentMethodsQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment
import com.elsavia.apollo.queries.fragment.PaypalPaymentMethodFragment
import com.elsavia.apollo.queries.selections.GetRenewalPaymentMethodsQuerySelections

class GetRenewalPaymentMethodsQuery : Query<GetRenewalPaymentMethodsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality ignores state because the query has no arguments, so any two instances describe the
   * same request; hashCode below uses the class, which keeps it consistent with this.
   */
  override fun equals(other: Any?): Boolean = other is GetRenewalPaymentMethodsQuery

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = GetRenewalPaymentMethodsQuery_ResponseAdapter.Data.obj()

  /**
   * The body is empty because the operation declares no variables, so nothing is written to the
   * writer.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.elsavia.apollo.queries.type.Query.type)
      .selections(GetRenewalPaymentMethodsQuerySelections.__root)
      .build()

  data class Data(
    val getRenewalPaymentMethods: List<GetRenewalPaymentMethod>,
  ) : Query.Data

  /**
   * Each list entry keeps its concrete __typename. onPaypalPaymentMethod is filled only when that
   * type matches PaypalPaymentMethod, and onCreditCardPaymentMethod only for
   * CreditCardPaymentMethod, so an entry of any other type has both fields null.
   */
  data class GetRenewalPaymentMethod(
    val __typename: String,
    val onPaypalPaymentMethod: OnPaypalPaymentMethod?,
    val onCreditCardPaymentMethod: OnCreditCardPaymentMethod?,
  )

  data class OnPaypalPaymentMethod(
    val __typename: String,
    val paypalPaymentMethodFragment: PaypalPaymentMethodFragment,
  )

  data class OnCreditCardPaymentMethod(
    val __typename: String,
    val creditCardPaymentMethodFragment: CreditCardPaymentMethodFragment,
  )

  companion object {
    const val OPERATION_ID: String = "fd6cef663ea86df6f58df41d11d0dda1c98a25d13965ad21bcae2d36e686f419"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetRenewalPaymentMethods { getRenewalPaymentMethods { __typename ... on PaypalPaymentMethod { __typename ...PaypalPaymentMethodFragment } ... on CreditCardPaymentMethod { __typename ...CreditCardPaymentMethodFragment } } }  fragment PaymentMethodsFragment on PaymentMethod { contractType creationDate merchantAccount paymentBrand subscriptionType }  fragment PaypalPaymentMethodFragment on PaypalPaymentMethod { __typename ...PaymentMethodsFragment }  fragment ExpiryCardInformationFragment on ExpiryCardInformation { month year isExpired }  fragment CreditCardPaymentMethodFragment on CreditCardPaymentMethod { __typename ...PaymentMethodsFragment cardBin expiry { __typename ...ExpiryCardInformationFragment } number }"

    const val OPERATION_NAME: String = "GetRenewalPaymentMethods"
  }
}

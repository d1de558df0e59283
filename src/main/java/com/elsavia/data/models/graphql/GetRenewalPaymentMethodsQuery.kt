/*
 * Describes a GraphQL query, with no variables, that the Apollo client runs to fetch a list of
 * renewal payment methods, each either a PayPal or a credit-card method. The client takes the
 * operation text, name and identifier from the companion constants, writes nothing for variables,
 * and parses the response through the response adapter into Data. Data holds a list of
 * GetRenewalPaymentMethod entries, each carrying its __typename and one nullable field for each
 * inline fragment in the document.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetRenewalPaymentMethodsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment
import com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragment
import com.elsavia.data.models.graphql.selections.GetRenewalPaymentMethodsQuerySelections

class GetRenewalPaymentMethodsQuery : Query<GetRenewalPaymentMethodsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated Data adapter so that the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetRenewalPaymentMethodsQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as the schema's Query type, and its selection set
     * comes from the selections object's __root, so the response can be matched against what the
     * document asked for.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type
        ).selections(GetRenewalPaymentMethodsQuerySelections.__root).build()
    }

    // The query has no variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    /**
     * The query holds no fields, so any two instances of the same class are equal, and null or
     * another class gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return this::class == other::class
    }

    /**
     * Hashes only the class, which keeps it consistent with equals, so every instance has the same
     * hash.
     */
    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val getRenewalPaymentMethods: List<GetRenewalPaymentMethod>
    ) : Query.Data

    /**
     * onPaypalPaymentMethod and onCreditCardPaymentMethod match the two inline fragments of
     * OPERATION_DOCUMENT, and either may be null.
     */
    data class GetRenewalPaymentMethod(
        val __typename: String,
        val onPaypalPaymentMethod: OnPaypalPaymentMethod?,
        val onCreditCardPaymentMethod: OnCreditCardPaymentMethod?
    )

    data class OnCreditCardPaymentMethod(
        val __typename: String,
        val creditCardPaymentMethodFragment: CreditCardPaymentMethodFragment
    )

    data class OnPaypalPaymentMethod(
        val __typename: String,
        val paypalPaymentMethodFragment: PaypalPaymentMethodFragment
    )

    companion object {
        const val OPERATION_ID: String =
            "fd6cef663ea86df6f58df41d11d0dda1c98a25d13965ad21bcae2d36e686f419"

        const val OPERATION_NAME: String = "GetRenewalPaymentMethods"

        /**
         * The text holds every fragment the query spreads, including the nested
         * PaymentMethodsFragment and ExpiryCardInformationFragment, so the server receives a
         * complete document.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetRenewalPaymentMethods { getRenewalPaymentMethods { __typename ... on PaypalPaymentMethod { __typename ...PaypalPaymentMethodFragment } ... on CreditCardPaymentMethod { __typename ...CreditCardPaymentMethodFragment } } }  fragment PaymentMethodsFragment on PaymentMethod { contractType creationDate merchantAccount paymentBrand subscriptionType }  fragment PaypalPaymentMethodFragment on PaypalPaymentMethod { __typename ...PaymentMethodsFragment }  fragment ExpiryCardInformationFragment on ExpiryCardInformation { month year isExpired }  fragment CreditCardPaymentMethodFragment on CreditCardPaymentMethod { __typename ...PaymentMethodsFragment cardBin expiry { __typename ...ExpiryCardInformationFragment } number }"
    }
}

/*
 * Converts the GraphQL renewal payment methods response into domain payment methods, mapping each
 * entry by whichever of its PayPal or credit card variants is set.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.GetRenewalPaymentMethodsQuery

data class BLGRenewalPaymentMethods(
    val paymentMethods: List<BLGPaymentMethod?>
) {
    companion object {
        fun from(response: GetRenewalPaymentMethodsQuery.Data): BLGRenewalPaymentMethods {
            val paymentMethods = response.getRenewalPaymentMethods.map { method ->
                method.onPaypalPaymentMethod?.let {
                    BLGPaymentMethod.PaypalPaymentMethod.from(it.paypalPaymentMethodFragment)
                } ?: method.onCreditCardPaymentMethod?.let {
                    BLGPaymentMethod.CreditCardPaymentMethod.from(it.creditCardPaymentMethodFragment)
                }
            }
            return BLGRenewalPaymentMethods(paymentMethods)
        }
    }
}

/*
 * Holds a payment method's descriptive fields, each of them nullable, with the creation date as a
 * threeten ZonedDateTime.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.ZonedDateTime

data class PaymentMethodsFragment(
  public val contractType: String?,
  public val creationDate: ZonedDateTime?,
  public val merchantAccount: String?,
  public val paymentBrand: String?,
  public val subscriptionType: String?
) : Fragment.Data

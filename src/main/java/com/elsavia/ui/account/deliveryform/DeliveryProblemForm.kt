/*
 * Holds the text of each delivery problem form field, all defaulting to empty.
 */
package com.elsavia.ui.account.deliveryform

data class DeliveryProblemForm(
    val lastName: String = "",
    val firstName: String = "",
    val email: String = "",
    val phone: String = "",
    val comment: String = "",
)

/*
 * Holds one tracking event: its environment and name, plus optional screen, product, product list
 * or search keywords.
 */
package com.elsavia.data.tracking

data class PrividexEvent(
    val env: String,
    val name: String,
    val screen: PrividexScreen?,
    val product: PrividexProduct?,
    val products: List<PrividexProduct>?,
    val searchKeywords: String?
)

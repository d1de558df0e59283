/*
 * Immutable snapshot of the purchases list screen: load status, selected status tab and year,
 * loaded orders, paging position and optional buy-again products.
 */
package com.elsavia.ui.account.purchases.list

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus

/**
 * Every field has a default, so a no-argument instance starts loading at page 0, with no orders or
 * further content.
 */
data class PurchasesListUiState(
  val apiState: ApiState = ApiState.LOADING,
  val activeTab: FilterPurchaseStatus = FilterPurchaseStatus.PENDING,
  val orders: List<Order> = emptyList(),
  val selectedYear: String = "2024",
  val yearsList: List<String> = emptyList(),
  val nextPage: Int = 0,
  val hasMoreContent: Boolean = false,
  val buyAgainProducts: List<Product>? = null,
)

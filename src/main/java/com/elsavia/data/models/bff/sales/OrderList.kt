/*
 * Pairs a page of orders with the number of the next page.
 */
package com.elsavia.data.models.bff.sales

data class OrderList(val purchases: List<Order>, val nextPage: Int)

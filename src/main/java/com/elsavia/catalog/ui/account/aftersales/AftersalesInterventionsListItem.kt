/*
 * Common base type for every row the after-sales list shows.
 */
package com.elsavia.catalog.ui.account.aftersales

abstract class AftersalesInterventionsListItem

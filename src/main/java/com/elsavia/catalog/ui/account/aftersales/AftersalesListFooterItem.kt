/*
 * Marker row that closes the list; clicking it opens the FAQ page.
 */
package com.elsavia.catalog.ui.account.aftersales

class AftersalesListFooterItem : AftersalesInterventionsListItem()

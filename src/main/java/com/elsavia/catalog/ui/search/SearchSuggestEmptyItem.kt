/*
 * Singleton row that binds no data and is shown through its own layout.
 */
package com.elsavia.catalog.ui.search

object SearchSuggestEmptyItem : SearchAndSuggestItem()

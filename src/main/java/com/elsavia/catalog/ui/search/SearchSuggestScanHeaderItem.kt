/*
 * Singleton header row, and a tap anywhere on it triggers the adapter's scan callback.
 */
package com.elsavia.catalog.ui.search

object SearchSuggestScanHeaderItem : SearchAndSuggestItem()

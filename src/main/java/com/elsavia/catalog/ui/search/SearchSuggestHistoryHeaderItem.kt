/*
 * Singleton header row whose clear button triggers the adapter's clear-history callback.
 */
package com.elsavia.catalog.ui.search

object SearchSuggestHistoryHeaderItem : SearchAndSuggestItem()

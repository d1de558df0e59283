package com.elsavia.catalog.ui.product

/**
 * Data class equality compares label, filename and url together.
 */
data class Document(val label: String, val filename: String, val url: String)

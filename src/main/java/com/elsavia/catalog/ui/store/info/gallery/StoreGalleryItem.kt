/*
 * Holds one gallery picture's caption and image URL, both nullable.
 */
package com.elsavia.catalog.ui.store.info.gallery

data class StoreGalleryItem(val description: String?, val url: String?)

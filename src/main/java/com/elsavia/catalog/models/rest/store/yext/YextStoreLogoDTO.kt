/*
 * Wraps a single image body as a store's logo.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextStoreLogoDTO(
    val image: YextImageBodyDTO
)

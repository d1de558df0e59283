/*
 * Wraps a store logo's single image and holds no logic of its own.
 */
package com.elsavia.data.models.rest.store.yext

data class YextStoreLogoDTO(
    val image: YextImageBodyDTO
)

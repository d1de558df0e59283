/*
 * Wraps a list of YextCornerDTO items under the field name entities.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextCornersDTO(val entities : ArrayList<YextCornerDTO>)

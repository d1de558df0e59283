/*
 * Shared contract letting both Media and MediaSummary supply image paths.
 */
package com.elsavia.catalog.models.catalog

interface MediaBase {

    /**
     * Images path.
     */
    val images: List<String>
}

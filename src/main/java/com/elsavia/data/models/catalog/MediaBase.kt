/*
 * Common contract for media types that expose a list of image strings.
 */
package com.elsavia.data.models.catalog

interface MediaBase {

    val images: List<String>
}

/*
 * Bundles base64-encoded file content with its file name and content type.
 */
package com.elsavia.apollo.queries.type

data class InputBase64File(
  val base64Content: String,
  val fileName: String,
  val contentType: String
)

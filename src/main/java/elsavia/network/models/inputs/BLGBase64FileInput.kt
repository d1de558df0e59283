/*
 * Holds a base64-encoded file with its name and content type.
 */
package elsavia.network.models.inputs

import com.elsavia.apollo.queries.type.InputBase64File

data class BLGBase64FileInput(
    val base64: String,
    val fileName: String,
    val contentType: String
) {
    /**
     * Arguments are positional, so their order must match InputBase64File.
     */
    fun toInput(): InputBase64File = InputBase64File(base64, fileName, contentType)
}

/*
 * Wraps a URI string; url just repeats raw, unparsed and unchecked.
 */
package elsavia.network.adapters

import kotlinx.serialization.Serializable

@Serializable
data class BLGUri(
    val raw: String,
) {
    val url: String = raw
}

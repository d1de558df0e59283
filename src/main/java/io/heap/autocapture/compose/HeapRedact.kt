package io.heap.autocapture.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * @param redact Configure whether text is redacted in Autocapture
 * @param content Compose content that needs to be redacted
 */
@Composable
fun HeapRedact(redact: Boolean, content: @Composable () -> Unit) {
  // Changing redact gives the content a new key, so its remembered state is dropped and rebuilt.
  key(redact) { content() }
}

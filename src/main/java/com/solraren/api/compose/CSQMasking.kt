/*
 * Composable wrappers that pass a masking flag, an interaction-ignore flag or a tag to their
 * content through composition locals. The mask and ignore wrappers also nest the content inside
 * HeapRedact or HeapIgnore with the same flag, so both layers see one value.
 */
package com.solraren.api.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.solraren.android.compose.analytics.gestures.localInternalCsqIgnore
import com.solraren.android.compose.analytics.tag.localInternalCsqTag
import com.solraren.android.compose.sessionreplay.masking.localInternalCsqMasking
import io.heap.autocapture.compose.HeapIgnore
import io.heap.autocapture.compose.HeapRedact

@Composable
fun CsqMask(
    enable: Boolean,
    block: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localInternalCsqMasking provides enable,
    ) {
        HeapRedact(enable) {
            block()
        }
    }
}

@Composable
fun CsqIgnoreInteraction(
    ignore: Boolean,
    block: @Composable () -> Unit,
) {
    CompositionLocalProvider(localInternalCsqIgnore provides ignore) {
        HeapIgnore(ignore) {
            block()
        }
    }
}

@Composable
fun CsqTag(tag: CsqTag, block: @Composable () -> Unit) {
    // Unlike the other two wrappers, the tag is passed only through the local, with no Heap
    // wrapper around block.
    CompositionLocalProvider(localInternalCsqTag provides tag.internalTag) {
        block()
    }
}

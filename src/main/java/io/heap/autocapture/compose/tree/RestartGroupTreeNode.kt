/*
 * Models a restart group: an indexed tree node holding a composable's class, method, text, content
 * description, redaction flag and shadow recompose scope. Its debug string adds the key and
 * composition hash, and gives the parent only as scope hash or size.
 */
package io.heap.autocapture.compose.tree

import io.heap.autocapture.compose.tree.interfaces.TreeNode

internal data class RestartGroupTreeNode(
  val shadowRecomposeScope: ShadowRecomposeScope,
  override var parent: TreeNode?,
  override var size: Int,
  val className: String?,
  val methodName: String?,
  var text: String?,
  var contentDescription: String?,
  var heapRedactSetting: Boolean?,
  private val key: Int,
  val isLambda: Boolean,
  val shadowCompositionHash: Int,
) : IndexedTreeNode(parent, size) {
  override fun toTruncatedString(): String {
    // Any non-null parent that is not a restart group is described as a defaults group.
    val parentStr = when (val p = parent) {
      null -> "null"
      is RestartGroupTreeNode ->
        "TreeNode(recompose scope = ${p.shadowRecomposeScope.hashCode()}. parent size = ${p.size}.)"
      else -> "TreeNode(defaults group. parent size = ${p.size})"
    }

    val contentDescriptionStr = contentDescription.formatText()
    val textStr = text.formatText()

    return "RestartGroupTreeNode(key = $key. class = $className. method = $methodName. size = $size. " +
      "recompose scope = ${shadowRecomposeScope.hashCode()}. text = $textStr. " +
      "contentDescription = $contentDescriptionStr. " +
      "shadow composition hash = $shadowCompositionHash. " +
      "parent = $parentStr.)"
  }

  /**
   * Quotes non-null text so that the literal text "null" stays distinct from a missing value.
   */
  private fun String?.formatText(): String {
    return this?.let {
      "\"$it\""
    } ?: "null"
  }
}

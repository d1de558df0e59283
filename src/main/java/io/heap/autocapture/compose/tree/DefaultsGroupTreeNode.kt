/*
 * Models a defaults group: an indexed tree node whose debug string gives its size and its
 * restart-group parent's scope hash and size.
 */
package io.heap.autocapture.compose.tree

import io.heap.autocapture.compose.tree.interfaces.TreeNode

internal data class DefaultsGroupTreeNode(
  override var parent: TreeNode?,
  override var size: Int,
) : IndexedTreeNode(parent, size) {
  override fun toTruncatedString(): String {
    // The safe cast also yields null when the parent is another defaults group.
    val parentStr = (parent as? RestartGroupTreeNode)?.let {
      "TreeNode(recompose scope = ${it.shadowRecomposeScope.hashCode()}. parent size = ${it.size}.)"
    }
      // This can't be null, so throw if it is.
      ?: throw IllegalStateException("Defaults group cannot have another defaults group or null as its parent: $parent.")

    return "DefaultsGroupTreeNode(size = $size. parent = $parentStr.)"
  }
}

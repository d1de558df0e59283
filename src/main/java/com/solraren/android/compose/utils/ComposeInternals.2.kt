@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solraren.android.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.Owner
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Whatever the invoked draw call returns is passed through. Unlike the other accessors here, this
 * one has no version branch.
 */
internal fun LayoutNode.internalDraw(canvas: Canvas): Any? =
  ComposeInternals.LayoutNode.drawNode.invoke(this, canvas)

/**
 * On the 1.10 path the library's own headToTail runs. Otherwise it walks from head along child
 * until null, visiting each node once in head-to-tail order, and returns Unit.
 */
internal fun NodeChain.internalHeadToTail(block: (Modifier.Node) -> Unit): Any? =
  if (ComposeInternals.isCompose1_10()) {
    ComposeInternals.NodeChain.headToTail.invoke(this, block)
  } else {
    var node: Modifier.Node? = head
    while (node != null) {
      block(node)
      node = node.child
    }
    Unit
  }

/**
 * The hard cast throws if the lookup returns null or a non-Int. It never falls back to a default.
 */
internal val Modifier.Node.internalKindSet: Int
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.Modifier.Node.getKindSet.invoke(this) as Int
  } else this.kindSet


internal val Modifier.Node.internalChild: Modifier.Node?
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.Modifier.Node.getChild.invoke(this) as Modifier.Node?
  } else this.child

internal val Modifier.Node.internalCoordinator: NodeCoordinator?
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.Modifier.Node.getCoordinator.invoke(this) as NodeCoordinator?
  } else this.coordinator

/**
 * A non-null cast, so a null layout node from the lookup throws instead of propagating.
 */
internal val SemanticsNode.internalLayoutNode: LayoutNode
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.SemanticsNode.getLayoutNode.invoke(this) as LayoutNode
  } else this.layoutNode

internal val DelegatingNode.internalDelegate: Modifier.Node?
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.DelegatingNode.getDelegate.invoke(this) as Modifier.Node?
  } else this.delegate

internal val NodeChain.internalHead: Modifier.Node
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.NodeChain.getHead.invoke(this) as Modifier.Node
  } else this.head

internal val LayoutNode.internalParent: LayoutNode?
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.LayoutNode.getParent.invoke(this) as LayoutNode?
  } else this.parent

internal val LayoutNode.internalNodes: NodeChain
  get() = if (ComposeInternals.isCompose1_10()) {
      ComposeInternals.LayoutNode.getNodes.invoke(this) as NodeChain
  } else this.nodes

internal val LayoutNode.internalOwner: Owner?
  get() = if (ComposeInternals.isCompose1_10()) {
        ComposeInternals.LayoutNode.getOwner.invoke(this) as Owner?
  } else this.owner

internal val LayoutNode.internalChildren: List<LayoutNode>
  get() = if (ComposeInternals.isCompose1_10()) {
       ComposeInternals.LayoutNode.getChildren.invoke(this) as List<LayoutNode>
  } else this.children

/*
 * Routes access to internal Compose UI members through one of two paths, chosen once when
 * ComposeInternals is first initialized. When the `$ui`-suffixed SemanticsNode method exists, each
 * extension property below invokes a method resolved reflectively by a nested object. Otherwise it
 * reads the internal member directly, which the file-level suppression allows. Only internalDraw
 * always goes through reflection.
 */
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
import com.solraren.android.core.features.logging.Logger
import java.lang.reflect.Method

/**
 * Wrap our access to the reflected Compose elements for both <1.10 (exported as `$ui_release`) and >=1.10 (exported as `$ui`)
 */
internal object ComposeInternals {
    private val logger = Logger("ComposeInternals")

    /**
     * Set from the probe in init, and every extension property below branches on it.
     */
    val isCompose1_10: Boolean

    /**
     * Suffix appended to each method name that getDeclaredMethod looks up.
     */
    private val extension: String

    init {
        // Probes one known method, and success selects the newer naming. A failure for any reason
        // selects the `$ui_release` suffix.
        val isAtLeastCompose1_10 = runCatching {
            androidx.compose.ui.semantics.SemanticsNode::class.java.getDeclaredMethod("getLayoutNode\$ui")
        }.isSuccess
        if (isAtLeastCompose1_10) {
            logger.d("Using Compose >= 1.10.0")
        } else {
            logger.d("Using Compose < 1.10.0")
        }

        isCompose1_10 = isAtLeastCompose1_10
        extension = if (isAtLeastCompose1_10) "$" + "ui" else "$" + "ui_release"
    }

    /**
     * On failure it logs and rethrows, so a missing member breaks initialization of the nested
     * object that requested it instead of yielding null.
     */
    private fun getDeclaredMethod(
        clazz: Class<*>,
        name: String,
        vararg parameterTypes: Class<*>,
    ): Method = runCatching { clazz.getDeclaredMethod(name + extension, *parameterTypes) }
        .onFailure { logger.e(it, "Method not found (ext = $extension): ${clazz.simpleName}.$name") }
        .getOrThrow()

    /**
     * Each nested object resolves its methods when first accessed, so a lookup failure surfaces at
     * the first extension property that touches that object.
     */
    object SemanticsNode {
        private val clazz = androidx.compose.ui.semantics.SemanticsNode::class.java

        val getLayoutNode = ComposeInternals.getDeclaredMethod(clazz, "getLayoutNode")
    }

    object NodeChain {
        private val clazz = androidx.compose.ui.node.NodeChain::class.java

        val getHead = ComposeInternals.getDeclaredMethod(clazz, "getHead")
        /**
         * Declared with a Function1 parameter, so the Kotlin lambda from internalHeadToTail is
         * passed through unchanged.
         */
        val headToTail = ComposeInternals.getDeclaredMethod(clazz, "headToTail", Function1::class.java)
    }

    object LayoutNode {
        private val clazz = androidx.compose.ui.node.LayoutNode::class.java

        val getParent = ComposeInternals.getDeclaredMethod(clazz, "getParent")

        val getNodes = ComposeInternals.getDeclaredMethod(clazz, "getNodes")
        val getOwner = ComposeInternals.getDeclaredMethod(clazz, "getOwner")
        val getChildren = ComposeInternals.getDeclaredMethod(clazz, "getChildren")

        /**
         * Resolved once, trying the one-argument draw signature first. If neither signature
         * exists, getOrThrow fails initialization of this whole object, which also makes
         * getParent, getNodes, getOwner and getChildren unreachable.
         */
        val drawNode: (androidx.compose.ui.node.LayoutNode, Canvas) -> Any? = kotlin.runCatching {
            val drawMethod = clazz.getDeclaredMethod("draw" + extension, Canvas::class.java)

            return@runCatching { layoutNode: androidx.compose.ui.node.LayoutNode, canvas: Canvas ->
                drawMethod.invoke(layoutNode, canvas)
            }
            // Fallback for a draw method that also takes a GraphicsLayer; `null` is passed for the layer
        }.recoverCatching {
            // GraphicsLayer is loaded by name at runtime, and if that class is absent the recovery
            // fails as well.
            val drawMethod = clazz.getDeclaredMethod("draw" + extension, Canvas::class.java, Class.forName("androidx.compose.ui.graphics.layer.GraphicsLayer"))

            return@recoverCatching { layoutNode: androidx.compose.ui.node.LayoutNode, canvas: Canvas ->
                drawMethod.invoke(layoutNode, canvas, null)
            }
        }.getOrThrow()
    }

    object Modifier {
        object Node {
            private val clazz = androidx.compose.ui.Modifier.Node::class.java

            val getKindSet = ComposeInternals.getDeclaredMethod(clazz, "getKindSet")

            val getChild = ComposeInternals.getDeclaredMethod(clazz, "getChild")
            val getCoordinator = ComposeInternals.getDeclaredMethod(clazz, "getCoordinator")
        }
    }

    object DelegatingNode {
        private val clazz = androidx.compose.ui.node.DelegatingNode::class.java

        val getDelegate = ComposeInternals.getDeclaredMethod(clazz, "getDelegate")
    }
}

/**
 * Unlike the properties below, this never checks isCompose1_10 and always uses the reflected draw
 * method.
 */
internal fun LayoutNode.internalDraw(canvas: Canvas): Any? =
  ComposeInternals.LayoutNode.drawNode.invoke(this, canvas)

/**
 * Returns the reflected call's result on 1.10 and later, and Unit otherwise.
 */
internal fun NodeChain.internalHeadToTail(block: (Modifier.Node) -> Unit): Any? =
  if (ComposeInternals.isCompose1_10) {
    ComposeInternals.NodeChain.headToTail.invoke(this, block)
  } else {
    // Follows child links from the chain head until null, calling block on each node in
    // head-to-tail order.
    var node: Modifier.Node? = head
    while (node != null) {
      block(node)
      node = node.child
    }
    Unit
  }

/**
 * This and every following property take the reflected getter on 1.10 and later and the direct
 * member otherwise. A cast error surfaces only if the invoked method returns an unexpected type.
 */
internal val Modifier.Node.internalKindSet: Int
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.Modifier.Node.getKindSet.invoke(this) as Int
  } else this.kindSet


internal val Modifier.Node.internalChild: Modifier.Node?
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.Modifier.Node.getChild.invoke(this) as Modifier.Node?
  } else this.child

internal val Modifier.Node.internalCoordinator: NodeCoordinator?
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.Modifier.Node.getCoordinator.invoke(this) as NodeCoordinator?
  } else this.coordinator

internal val SemanticsNode.internalLayoutNode: LayoutNode
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.SemanticsNode.getLayoutNode.invoke(this) as LayoutNode
  } else this.layoutNode

internal val DelegatingNode.internalDelegate: Modifier.Node?
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.DelegatingNode.getDelegate.invoke(this) as Modifier.Node?
  } else this.delegate

internal val NodeChain.internalHead: Modifier.Node
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.NodeChain.getHead.invoke(this) as Modifier.Node
  } else this.head

internal val LayoutNode.internalParent: LayoutNode?
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.LayoutNode.getParent.invoke(this) as LayoutNode?
  } else this.parent

internal val LayoutNode.internalNodes: NodeChain
  get() = if (ComposeInternals.isCompose1_10) {
      ComposeInternals.LayoutNode.getNodes.invoke(this) as NodeChain
  } else this.nodes

internal val LayoutNode.internalOwner: Owner?
  get() = if (ComposeInternals.isCompose1_10) {
        ComposeInternals.LayoutNode.getOwner.invoke(this) as Owner?
  } else this.owner

/**
 * The reflected result is cast to List<LayoutNode> without any check on element types.
 */
internal val LayoutNode.internalChildren: List<LayoutNode>
  get() = if (ComposeInternals.isCompose1_10) {
       ComposeInternals.LayoutNode.getChildren.invoke(this) as List<LayoutNode>
  } else this.children

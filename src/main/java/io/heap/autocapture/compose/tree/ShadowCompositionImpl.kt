/*
 * Mirrors a Compose composition as a flat preorder list of tree nodes in a gap buffer. Each node's
 * size counts the node and its descendants, so every subtree fills one contiguous index range.
 * updateWithStackFrame flattens a finished stack frame and replaces the range that the same
 * recompose scope held before, then adds the frame's size delta to enclosing nodes. A weak map
 * from recompose scope to buffer index lets each restart group be found again. Three filtered
 * views serve text, content-description and ancestor queries. On an interaction the target and
 * ancestors are resolved, ancestor texts are trimmed around the target, and the result goes to
 * Heap.trackInteraction; ancestor chains continue into parent compositions through a map shared by
 * all instances.
 */
package io.heap.autocapture.compose.tree

import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.capture.util.ActiveContextsRetriever
import io.heap.autocapture.compose.ComposeAutocaptureSource
import io.heap.autocapture.compose.tree.buffer.FilteredView
import io.heap.autocapture.compose.tree.buffer.GapBuffer
import io.heap.autocapture.compose.tree.buffer.GapBufferEditOperations
import io.heap.autocapture.compose.tree.buffer.IndexedGapBuffer
import io.heap.autocapture.compose.tree.buffer.IndexedTreeNodeAncestorFilter
import io.heap.autocapture.compose.tree.buffer.IndexedTreeNodeContentDescriptionFilter
import io.heap.autocapture.compose.tree.buffer.IndexedTreeNodeTextFilter
import io.heap.autocapture.compose.tree.interfaces.ShadowComposition
import io.heap.autocapture.compose.tree.interfaces.TreeNode
import io.heap.autocapture.compose.tree.processing.calls.ProcessableGroupCall
import io.heap.autocapture.compose.tree.processing.stack.CompositionStackFrame
import io.heap.autocapture.compose.tree.processing.stack.RestartGroupStackElement
import io.heap.autocapture.compose.tree.processing.stack.SkippableGroupStackElement
import io.heap.core.Heap
import io.heap.core.api.model.InteractionType
import io.heap.core.api.model.NodeInfo
import io.heap.core.common.util.heapTruncateUtf16Length
import io.heap.core.logs.HeapLogger
import java.util.WeakHashMap
import kotlin.math.max
import kotlin.math.pow

/**
 * capacityFloor is passed unchanged to the IndexedGapBuffer created in init.
 */
internal class ShadowCompositionImpl(
    capacityFloor: Int = 128,
) : ShadowComposition {

    /**
     * Holds every node of this composition in preorder: a node at index i with size s covers
     * indices i through i+s-1.
     */
    private val treeNodeGapBuffer: IndexedGapBuffer<IndexedTreeNode>
    /**
     * Each view applies its own filter to the same buffer: text-bearing nodes, content-description
     * nodes, and nodes that count as ancestors.
     */
    private val filteredViewForText: FilteredView
    private val filteredViewForAncestors: FilteredView
    private val filteredViewForContentDescription: FilteredView
    private val ancestorFilter: IndexedTreeNodeAncestorFilter
    private val gapBufferEditOperations : GapBufferEditOperations
    /**
     * Keys are ShadowRecomposeScope values rebuilt from RecomposeScope.hashCode(), so every lookup
     * must build its key the same way. Entries are removed in insertIntoGapBuffer before their
     * range is invalidated, and weak keys let unreachable scopes drop out.
     */
    private val recomposeScopesToIndices: WeakHashMap<ShadowRecomposeScope, GapBuffer.Index> =
        WeakHashMap()
    /**
     * Reports the backing buffer's capacity, not the number of stored nodes.
     */
    val capacity get() = treeNodeGapBuffer.capacity

    // The location of the parent composition context of a given shadow composition
    // can be found in the compositionContextToCompositionLocationMap
    private var parentCompositionContext: Any? = null

    init {
        treeNodeGapBuffer = IndexedGapBuffer(capacityFloor)
        HeapLogger.trace("(ShadowCompositionImpl) Gap buffer ${treeNodeGapBuffer.hashCode()} " +
                "belongs to shadow composition ${this.hashCode()}.")
        filteredViewForText = FilteredView(IndexedTreeNodeTextFilter())
        filteredViewForContentDescription = FilteredView(IndexedTreeNodeContentDescriptionFilter())
        ancestorFilter = IndexedTreeNodeAncestorFilter()
        filteredViewForAncestors = FilteredView(ancestorFilter)
        // The three views are registered with the same edit-operations object that performs the
        // invalidations and insertions in insertIntoGapBuffer.
        gapBufferEditOperations = GapBufferEditOperations(treeNodeGapBuffer).apply {
            registerFilteredView(filteredViewForText)
            registerFilteredView(filteredViewForContentDescription)
            registerFilteredView(filteredViewForAncestors)
        }
    } 

    /**
     * The cast throws ClassCastException for nodes that are not restart groups, and a node of size
     * 1 is reported as a leaf with IndexOutOfBoundsException.
     */
    override fun getFirstChildOfNode(node: TreeNode): IndexedTreeNode {
        val restartGroupNode = node as RestartGroupTreeNode
        return firstChild(restartGroupNode)
            ?: throw IndexOutOfBoundsException("${restartGroupNode.toTruncatedString()} is a leaf.")
    }
    
    /**
     * Returns null when the scope was never inserted, when its entry was dropped, or when the
     * stored index holds a node that is not a restart group.
     */
    override fun treeNodeForRecomposeScope(shadowRecomposeScope: ShadowRecomposeScope): RestartGroupTreeNode? {
        return recomposeScopesToIndices[shadowRecomposeScope]?.let(treeNodeGapBuffer::get)
         as? RestartGroupTreeNode         
    }

    /**
     * Builds the new nodes before touching the buffer. flatten resolves skipped groups through
     * recomposeScopesToIndices and the existing nodes, and the removals below would make those
     * lookups fail.
     */
    private fun insertIntoGapBuffer(stackFrame: CompositionStackFrame) {
        val shadowRecomposeScope = ShadowRecomposeScope(stackFrame.recomposeScope.hashCode())
        // Null on the first composition of this scope; nothing is invalidated in that case, and
        // the new root gets no parent.
        val treeNodeToBeReplaced= treeNodeForRecomposeScope(shadowRecomposeScope)
        val root = stackFrame.rootRestartGroup
        val parent = (treeNodeToBeReplaced)?.parent
        // Skipped groups reuse their existing nodes and subtrees, so the array can mix new nodes
        // with ones already in the buffer.
        val treeNodesToBeInserted = flatten(root, parent as? IndexedTreeNode)
        if(treeNodeToBeReplaced != null) {
            // Drop the recompose scopes of the nodes that are about to be replaced
            treeNodeGapBuffer.get(treeNodeToBeReplaced.range).forEach {
                (it as? RestartGroupTreeNode)?.let {
                    recomposeScopesToIndices.remove(it.shadowRecomposeScope)
                }
            }
            // Invalidation happens only after the old range has been read and its scopes
            // unregistered.
            gapBufferEditOperations.invalidateRange(treeNodeToBeReplaced.range)
        }
        gapBufferEditOperations.addAll(treeNodesToBeInserted)
        // Re-registers every restart group at its new index, including reused nodes from skipped
        // groups, because insertion can move them.
        treeNodesToBeInserted.forEach { treeNode ->
            (treeNode as? RestartGroupTreeNode)?.let { recomposeScopesToIndices[it.shadowRecomposeScope] = it.idx }
        }
    }

    override fun processRestartAndDefaultsGroupCalls(restartGroupCalls: List<ProcessableGroupCall>) {
        super.processRestartAndDefaultsGroupCalls(restartGroupCalls)
    }

    /*
      This function inserts the nodes of the stack frame into the gap buffer and then traverses up
      the tree from the node of the stack frame's recompose scope, propagating the number of nodes
      recomposed to each node on the way up to and including the restart group of the parent
      stack frame.
     */

    override fun updateWithStackFrame(
        stackFrame: CompositionStackFrame,
        parentStackFrame: CompositionStackFrame?
    ) {
        // The node for this frame's scope must be in the map before the climb below can start from
        // its parent.
        insertIntoGapBuffer(stackFrame)
        // delta is the change in node count produced by this frame, positive or negative, and is
        // added unchanged to each enclosing node.
        val treeNodesRecomposed = stackFrame.rootRestartGroup.delta
        val recomposeScope = stackFrame.recomposeScope
        // Null when this is the outermost frame; the climb then continues until parent becomes
        // null.
        val shadowRecomposeScopeToBeMatched =  parentStackFrame?.let{
            ShadowRecomposeScope(it.recomposeScope.hashCode())
        }
        // The climb starts at the parent because the frame's own root already has its new size
        // from flatten.
        var node: TreeNode? = treeNodeForRecomposeScope(ShadowRecomposeScope(recomposeScope.hashCode()))?.parent
        // Defaults groups never match, so they are passed through and adjusted. The loop exits on
        // the first restart group whose scope equals the parent frame's scope, or on null when no
        // scope is to be matched.
        while (node !is RestartGroupTreeNode? || node?.shadowRecomposeScope != shadowRecomposeScopeToBeMatched) {
            node?.let { it.size += treeNodesRecomposed }
            node = node?.parent
        }
        // The matching parent-frame node is adjusted as well, unless the climb ended on null.
        node?.let { it.size += treeNodesRecomposed }
    }

    /*
      This method generates the text for ancestors within the visual tree of an interacted node.
      Each ancestor gets a size threshold that grows with its distance from the interacted node.

      Text of nodes in a redaction zone is omitted by substituting it with asterisks (****).
      A node is in a redaction zone if the nearest of its ancestors that has a redact setting
      has it set to true.
     */

    private fun getTextForAncestors(
        uiInteractionTarget: RestartGroupTreeNode,
        ancestorsNeedingText: List<RestartGroupTreeNode>,
    ): List<String> {
        val currentText = getTextForNode(uiInteractionTarget)
        // Ancestors are ordered outermost first, so idx 0 gets the largest allowance. With four
        // ancestors and target text of length 10, the thresholds are 10+256, 10+64, 10+16 and
        // 10+4.
        return ancestorsNeedingText.mapIndexed { idx, ancestor ->
            resolveTextForAncestor(
                uiInteractionTarget,
                ancestor,
                currentText.length + 4.0.pow(ancestorsNeedingText.size - idx).toInt()
            )
        }
    }

    /**
     * Returns the ancestor's full subtree text when it fits the threshold. Otherwise it returns a
     * window of text nodes around the target, stretched over neighbouring text nodes inside the
     * ancestor.
     */
    fun resolveTextForAncestor(
        uiInteractionTarget: RestartGroupTreeNode,
        ancestor: RestartGroupTreeNode,
        sizeThreshold: Int,
    ): String {
        val currentText = getTextForNode(ancestor)
        if (currentText.length > sizeThreshold) {
            // The window starts with the target's own text nodes, then the nearest text nodes
            // after and before the target.
            var nodesToElide = filteredViewForText.get(uiInteractionTarget.range)
            var nextNode = filteredViewForText.get(uiInteractionTarget.range.endInclusive + 1)
            var previousNode = filteredViewForText.prevElement(uiInteractionTarget)
            // Each pass adds at most one node on each side, and only nodes whose index lies in the
            // ancestor's range, so the window never leaves that subtree.
            while (nodesToElide.concatenateTextNodes().length < sizeThreshold) {
                if (nextNode != null && ancestor.range.contains(nextNode.idx)) {
                    nodesToElide += nextNode
                    nextNode = filteredViewForText.nextElement(nextNode)
                }
                if (previousNode != null && ancestor.range.contains(previousNode.idx)) {
                    // Earlier nodes are prepended so the joined text keeps document order.
                    nodesToElide = arrayOf(previousNode) + nodesToElide
                    previousNode = filteredViewForText.prevElement(previousNode)
                }
            }
            return nodesToElide.concatenateTextNodes()
        }
        return currentText
    }
    /**
     * Only restart groups supply text. Redacted nodes contribute "****" and segments are joined
     * with single spaces, so the joined length includes these separators.
     */
    private fun Array<IndexedTreeNode>.concatenateTextNodes() = filterIsInstance<RestartGroupTreeNode>()
        .map { textNodeSegment ->
            if (textNodeSegment.isNodeInRedactionZone()) "****" else textNodeSegment.text
        }
        .joinToString(separator = " ")

    /**
     * Concatenates every text node in the node's subtree, the node included; non-indexed nodes
     * yield "".
     */
    fun getTextForNode(node: TreeNode): String {
        val concatenatedText = ((node as? IndexedTreeNode)?.let {
            val textNodes = filteredViewForText.get(it.range)
            textNodes.concatenateTextNodes()
        }
            ?:"")
        return concatenatedText
    }
    /**
     * getAncestorsForNode lists outermost first, so lastOrNull picks the nearest ancestor with a
     * setting. A node with no such ancestor is not redacted, and the node's own setting is not
     * consulted.
     */
    private fun RestartGroupTreeNode.isNodeInRedactionZone(): Boolean = getAncestorsForNode(
        this
    ).filter { it.heapRedactSetting != null }.lastOrNull()?.heapRedactSetting ?: false

    /**
     * Carries the resolved target and at most MAX_NUM_ANCESTORS ancestors, outermost first.
     */
    data class UserInteractionBundle(
        val uiInteractionTarget: RestartGroupTreeNode,
        val truncatedAncestors: List<RestartGroupTreeNode>,
    )

    private fun buildNodeInfoList(
        node: RestartGroupTreeNode,
        ancestors: List<RestartGroupTreeNode>,

    ): List<NodeInfo> {
        /**
         * The copy gets the original's idx so the text and content-description lookups read the
         * original's subtree range; the buffered node itself is left unchanged.
         */
        val target = node.copy().also{
            it.idx = node.idx
        }.also { tree ->
            tree.text = getTextForNode(tree)
            tree.contentDescription = getContentDescriptionForNode(tree)
        }
        /**
         * Target first, then ancestors nearest first.
         */
        return listOf(target).toNodeInfoList() + ancestors.toNodeInfoList().reversed()
    }


    fun getUserInteractionBundle(
        recomposeScope: RecomposeScope,
        isModifierListener: Boolean,
    ): UserInteractionBundle {
        // Fails when the interaction's recompose scope has no restart group in this composition.
        val treeNode = checkNotNull(
            (treeNodeForRecomposeScope(ShadowRecomposeScope(recomposeScope.hashCode()))),
        ) { "Missing tree node for recompose scope ${recomposeScope.hashCode()}."}
        val (rawAncestors, locatedTargetElement) =
            getPotentialAncestorsAndTargetElementForUserInteraction(isModifierListener, treeNode)
        // When the located target came from another shadow composition, the node for the scope
        // becomes the target and the located element is appended as its nearest ancestor.
        val (ancestors, uiInteractionTarget)  = if (
            treeNode.shadowCompositionHash == locatedTargetElement.shadowCompositionHash) {
            Pair(rawAncestors, locatedTargetElement)
        } else {
            // The following code handle the case in which the interacted node had been move from another composition
            Pair(rawAncestors + listOf(locatedTargetElement) , treeNode)
        }
        // Only ancestors from the target's composition have subtrees in this buffer, so text
        // trimming is limited to them.
        val ancestorsFromUiInteractionTargetComposition = ancestors.filter {
            uiInteractionTarget.shadowCompositionHash == it.shadowCompositionHash
        }
        // At most the last four of those ancestors, the ones nearest the target, get trimmed text.
        val currentlyInteractedContextTruncatedAncestors = getTextForAncestors(
            uiInteractionTarget,
            if(ancestorsFromUiInteractionTargetComposition.isEmpty()) emptyList() else ancestorsFromUiInteractionTargetComposition.slice(max((0), ancestorsFromUiInteractionTargetComposition.size - 4)until ancestorsFromUiInteractionTargetComposition.size)
        )
        // The truncated ancestor list will always have a size less than or equals to the size of the ancestors list.
        // If the size of the truncated ancestor list is equal to the ancestors then it is set to be the final list.
        // If the size is less than the ancestors then the ancestors with index starting from
        // (size of ancestors - size of truncated list) in the ancestors list are replaced by the truncated list. 
        val resolvedAncestorsFromCurrentlyInteractedComposition = ancestors.mapIndexed { index, ancestor ->  
            currentlyInteractedContextTruncatedAncestors.getOrNull(index + (currentlyInteractedContextTruncatedAncestors.size - ancestors.size))?.let {
                // The copy keeps idx, parent and size so the trimmed ancestor still describes the
                // same buffer range. The offset aligns trimmed texts to the tail: with 6 ancestors
                // and 4 texts the offset is -2, so indices 2 to 5 receive trimmed text.
                ancestor.copy(text = it).also { tree ->
                    tree.idx = ancestor.idx
                    tree.parent = ancestor.parent
                    tree.size = ancestor.size
                }
            } ?: ancestor
        }
        // Keeps only the MAX_NUM_ANCESTORS nearest ancestors, dropping the outermost ones.
        val resolvedTruncatedAncestors = if (resolvedAncestorsFromCurrentlyInteractedComposition.size > MAX_NUM_ANCESTORS) {
            resolvedAncestorsFromCurrentlyInteractedComposition.slice(resolvedAncestorsFromCurrentlyInteractedComposition.size - MAX_NUM_ANCESTORS until resolvedAncestorsFromCurrentlyInteractedComposition.size)
        } else {
            resolvedAncestorsFromCurrentlyInteractedComposition
        }
        return UserInteractionBundle(uiInteractionTarget, resolvedTruncatedAncestors)
    }

    // This function returns the ancestors for tree node as well as the target element
    // of a potential interaction.

    fun getPotentialAncestorsAndTargetElementForUserInteraction(
        isModifierListener: Boolean,
        recomposeScopeTreeNode: RestartGroupTreeNode,
    ): Pair<List<RestartGroupTreeNode>, RestartGroupTreeNode> {
        // Used only for modifier listeners. The node is its own target when it passes the ancestor
        // filter, or when it has no ancestors at all; otherwise this returns null.
        fun getAncestorsForTargetIncludingItself(): Pair<List<RestartGroupTreeNode>, RestartGroupTreeNode>? {
            if (ancestorFilter.filterFunction(recomposeScopeTreeNode)) {
                return Pair(
                    getAncestorsForNode(recomposeScopeTreeNode),
                    recomposeScopeTreeNode
                )
            } else {
                val ancestorsForTarget = getAncestorsForNode(recomposeScopeTreeNode)
                if (ancestorsForTarget.isEmpty()) {
                    return Pair(
                        ancestorsForTarget,
                        recomposeScopeTreeNode
                    )
                }
            }
            return null
        }

        // When the helper yields null, the nearest ancestor becomes the target and the rest remain
        // its ancestors.
        if(isModifierListener) {
            return getAncestorsForTargetIncludingItself()
                ?: Pair(
                    getAncestorsForNode(recomposeScopeTreeNode).dropLast(1),
                    getAncestorsForNode(recomposeScopeTreeNode).last()
                )

        } else {
            // For a wrapping composable the scope node itself must not be a lambda, and the
            // element it wraps is the target.
            check(!recomposeScopeTreeNode.isLambda)
            {"Invalid tree node for user-interactable Composable: " +
                    "${recomposeScopeTreeNode.toTruncatedString()}."}
            val target = (firstChild(recomposeScopeTreeNode)
                ?: error("Wrapping composable does not have any children: " +
                        "${recomposeScopeTreeNode.toTruncatedString()}."))
            // A restart-group first child is the target itself.
            if (target is RestartGroupTreeNode) {
                return Pair(
                    getAncestorsForNode(target), target
                )
            } else {
                // A first child that is a defaults group is skipped over: with the wrapper at 10
                // and a defaults group of size 2 at 11, the target is at 13.
                val targetIndex = recomposeScopeTreeNode.idx + 1 + target.size
                check( recomposeScopeTreeNode.range.contains(targetIndex)) {
                    "Unable to locate target UI element for wrapping composable: " +
                            "${recomposeScopeTreeNode.toTruncatedString()}."
                }
                val targetElement = treeNodeGapBuffer.get(targetIndex)
                check(targetElement is RestartGroupTreeNode) {
                    "Target UI element should be instance of RestartGroupTreeNode: " +
                            "${targetElement.toTruncatedString()}."
                }
                return Pair(
                    getAncestorsForNode(targetElement), targetElement
                )
            }
        }
    }

    /**
     * Returns ancestors outermost first, including those from parent compositions. Only nodes that
     * pass the ancestor filter appear, and the node itself is excluded.
     */
    fun getAncestorsForNode(node: TreeNode): List<RestartGroupTreeNode> {
        // We form a chain of ancestors based on gap buffer and filtered views until we reach the
        // top of the tree, then continue up the parent compositions based on the parent
        // composition context.
        val ancestors = mutableListOf<RestartGroupTreeNode>()
        (node as? IndexedTreeNode)?.let {
            var boundIndex = GapBuffer.Index(treeNodeGapBuffer, 0)
            // Walks down from index 0. An ancestor's subtree is entered and any other subtree is
            // jumped over. For A(0, size 5), B(1, size 2), D(3, size 2) and a query for 4, A is
            // added, B's range 1 to 2 is skipped, D is added, and the walk stops at 4, giving [A,
            // D].
            while (boundIndex < it.idx && boundIndex.logicalIndex < treeNodeGapBuffer.numElements) {
                val elementToAdd = filteredViewForAncestors.get(boundIndex)
                if (elementToAdd == null || elementToAdd == node) {
                    break
                }
                val ancestor = elementToAdd as? RestartGroupTreeNode
                // A range containing the node's index marks an ancestor, so the walk continues
                // with its first descendant.
                if (elementToAdd.range.contains(it.idx)) {
                    check(ancestor != null) {
                        "Attempted to add ancestor that is not a restart group: ${elementToAdd.toTruncatedString()}."
                    }
                    ancestors += ancestor
                    boundIndex = elementToAdd.range.start + 1
                } else {
                    // The node lies outside this subtree, so the walk jumps past all of it.
                    boundIndex = elementToAdd.range.endInclusive + 1
                }
            }
        }
        // When linked to a parent composition, the parent's chain up to the node hosting this
        // composition is prepended. That host node is included only when it passes the ancestor
        // filter.
        return getParentLocation()?.let { (parentComposition, subCompositionLocation) ->
            val subCompositionRoot = parentComposition.treeNodeForRecomposeScope(
                subCompositionLocation,
            ) ?: error(
                "Unable to locate subcomposition in parent composition: " +
                        "recompose scope hash = ${subCompositionLocation.hashCode()}."
            )
            (if(ancestorFilter.filterFunction(subCompositionRoot)) {
                parentComposition.getAncestorsForNode(subCompositionRoot) + listOf(subCompositionRoot) 
            } else {
                parentComposition.getAncestorsForNode(subCompositionRoot) 
            }) + ancestors
        } ?: ancestors
    }


    /**
     * Produces the preorder node array for one stack element. New groups become new nodes with
     * their children appended recursively; skipped groups reuse the subtree already in the buffer.
     */
    private fun flatten(
        element: SkippableGroupStackElement,
        parent: IndexedTreeNode?,
    ): Array<IndexedTreeNode> {
        // Folding keeps preorder: the node first, then each child's whole flattened subtree in
        // order.
        if(!element.isSkipped) {
            val newNode = element.toTreeNode(parent)
            return element.currentCompositionChildren.fold(
                arrayOf(
                    newNode
                )
            ) { a, b -> a + flatten(b, newNode) }
        }
        // A skipped restart group is found by its recompose scope; a missing entry fails the
        // check.
        val indexedTreeNode: IndexedTreeNode = if(element is RestartGroupStackElement) {
           checkNotNull( treeNodeForRecomposeScope(
               ShadowRecomposeScope(
                   element.recomposeScope.hashCode()
               )
           )) { 
               "Unrecognized recompose scope is being skipped. This is likely the result of an " +
                       "instrumentation error at build time."
           }
        } else {
            // A skipped defaults group is resolved through its parent restart group's existing
            // node, whose first child is taken to be that group.
            val parentNode = (parent as? RestartGroupTreeNode)?: error("parent should be RestartGroupTreeNode: ${parent?.toTruncatedString()}.")
            val parentTreeNode = treeNodeForRecomposeScope(parentNode.shadowRecomposeScope) ?: error("parent is not already in gap buffer: $parentNode.") 
            // The skipped defaults group is taken to be the first child of its parent restart group
            checkNotNull(firstChild(parentTreeNode)) { 
                "Unrecognized defaults group is being skipped."
            }
            
        }.also {
            // parent and size are updated before the range is read, so the returned slice covers
            // the group's new extent.
            it.parent = parent
            it.size = element.size
        }
        return treeNodeGapBuffer.get(indexedTreeNode.range)
    }

    /**
     * Restart groups become RestartGroupTreeNode keyed by their scope; all other elements become
     * DefaultsGroupTreeNode.
     */
    private fun SkippableGroupStackElement.toTreeNode(
        parent: IndexedTreeNode?,
    ): IndexedTreeNode = if (this is RestartGroupStackElement) {
        toTreeNode(ShadowRecomposeScope(recomposeScope.hashCode()), parent)
    } else {
        DefaultsGroupTreeNode(parent, size)
    }

    /**
     * Text and content description are cut to 64 UTF-16 units when the node is built, and the node
     * records this composition's hash so moved nodes can be detected later.
     */
    private fun RestartGroupStackElement.toTreeNode(
        shadowRecomposeScope: ShadowRecomposeScope,
        parent: IndexedTreeNode?,
    ) = RestartGroupTreeNode(
        shadowRecomposeScope = shadowRecomposeScope,
        parent = parent,
        size = size,
        className = className,
        methodName = methodName,
        text = text?.heapTruncateUtf16Length(MAX_NODE_TEXT_LENGTH)?.first,
        contentDescription = contentDescription
            ?.heapTruncateUtf16Length(MAX_NODE_CONTENT_DESCRIPTION_LENGTH)?.first,
        heapRedactSetting = heapRedactSetting,
        key = key,
        isLambda = isLambda,
        shadowCompositionHash = this@ShadowCompositionImpl.hashCode(),
    )

    /**
     * Returns the first restart group in the subtree selected by the content-description view, or
     * "" when there is none.
     */
    fun getContentDescriptionForNode(node: TreeNode): String =  (node as? IndexedTreeNode)?.let {
        val contentDescriptionNodes = filteredViewForContentDescription.get(it.range)
        contentDescriptionNodes.filterIsInstance<RestartGroupTreeNode>().firstOrNull()?.contentDescription
    } ?:""

    /**
     * A size of 1 means the node has no descendants. Otherwise the first child sits right after
     * the node in preorder.
     */
    private fun firstChild(node: RestartGroupTreeNode): IndexedTreeNode? {
        return (node.size == 1).let { if (it) null else treeNodeGapBuffer[node.idx + 1] }
    }

    /*
    This is the method that should be called when there has been an interaction. Based on the
    recompose scope and whether the interaction is on a modifier or a lambda, it determines
    the target tree node and its ancestors and tracks the interaction.
     */
    override fun receiveUserInteraction(
        recomposeScope: RecomposeScope,
        isModifierListener: Boolean,
        interactionType: InteractionType,
    ) {
        // The bundle is resolved, and its checks may throw, even when nothing is tracked.
        val (uiInteractionTarget, truncatedAncestors) =
            getUserInteractionBundle(recomposeScope, isModifierListener)
        // Only track the interaction while Heap is recording and the app is in the foreground
        if (ComposeAutocaptureSource.isHeapRecording && ComposeAutocaptureSource.isAppForegrounded) {
            // Ancestors are sent nearest first, with the target at the head of the list.
            Heap.trackInteraction(
                interactionType = interactionType,
                ancestors = buildNodeInfoList(uiInteractionTarget,truncatedAncestors),
                targetComponent = null,
                source = ComposeAutocaptureSource.sourceInfo,
                autocaptureConfig = null,
                activeContexts = ActiveContextsRetriever.getActiveContexts(),
            )
        }

        HeapLogger.trace {
            "(ShadowCompositionImpl) Received $interactionType on " +
                    "${uiInteractionTarget.toTruncatedString()} in shadow composition " +
                    "${this@ShadowCompositionImpl.hashCode()} with ancestors " +
                    "${truncatedAncestors.joinToString { it.toTruncatedString() }}."
        }
    }


    /**
     * Records that this context lives in this composition under the given scope, so child
     * compositions linked to the context can find their host node.
     */
    override fun associateCompositionContextWithComposition(
        compositionContext: Any,
        recomposeScope: RecomposeScope,
    ) {
        val recomposeScopeLocation = ShadowRecomposeScope(recomposeScope.hashCode())
        compositionContextToCompositionLocationMap[compositionContext] =
            Pair(this, recomposeScopeLocation)
    }

    /**
     * getParentLocation resolves this context through the shared map on each ancestor query, so
     * the link takes effect without copying any nodes.
     */
    override fun linkToParentCompositionContext(parentCompositionContext: Any) {
        this.parentCompositionContext = parentCompositionContext
    }

    override fun unlinkParentCompositionContext() {
        parentCompositionContext = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun getParentLocation() = parentCompositionContext?.let {
        // The cast assumes every stored composition is a ShadowCompositionImpl; a context with no
        // entry gives null and ends the chain.
        compositionContextToCompositionLocationMap[it] as Pair<ShadowCompositionImpl, ShadowRecomposeScope>?
    }

    /**
     * Applies the ancestor filter to the whole buffer, logical indices 0 through numElements-1.
     */
    fun getAncestorArray() = filteredViewForAncestors.get(
        GapBuffer.Index.fromLogicalIndex(treeNodeGapBuffer, 0).rangeTo(
            GapBuffer.Index.fromLogicalIndex(treeNodeGapBuffer, treeNodeGapBuffer.numElements - 1)
        )
    )

    fun getTextArray() = filteredViewForText.get(
        GapBuffer.Index.fromLogicalIndex(treeNodeGapBuffer, 0).rangeTo(
            GapBuffer.Index.fromLogicalIndex(treeNodeGapBuffer, treeNodeGapBuffer.numElements - 1)
        )
    )

    /**
     * Lists every node in buffer order, separated by "|".
     */
    override fun toString(): String = if (treeNodeGapBuffer.numElements > 0) {
        treeNodeGapBuffer.get(
            GapBuffer.Index.fromLogicalIndex(treeNodeGapBuffer, 0).rangeTo(
                GapBuffer.Index.fromLogicalIndex(treeNodeGapBuffer, treeNodeGapBuffer.numElements - 1)
            )
        ).joinToString(separator = "|") { it.toTruncatedString() }
    } else "<empty>"

    companion object {
        /**
         * Upper bound on ancestors per interaction; the nearest ones are kept.
         */
        private const val MAX_NUM_ANCESTORS = 29
        /**
         * Also bounds what an ancestor contributes per segment, since segments are node texts.
         */
        private const val MAX_NODE_TEXT_LENGTH = 64
        private const val MAX_NODE_CONTENT_DESCRIPTION_LENGTH = 64

        /**
         * Shared across all shadow compositions. Weak keys let an entry go once its composition
         * context is no longer reachable.
         */
        private val compositionContextToCompositionLocationMap = WeakHashMap<Any, Pair<ShadowComposition, ShadowRecomposeScope>>()
    }

}

/*
 * Moves a Sceneform transformable node to points where a drag ray hits an AnchorNode, then eases
 * it there a little each frame. Each drag update stores a target position in the parent's local
 * space, and onUpdated lerps position and slerps rotation toward their targets, clearing each
 * target once it is close enough. canStartTransformation records the node's forward direction in
 * parent space, which the rotation rebuild in calculateFinalDesiredLocalRotation relies on.
 * onEndTransformation works only when lastArHitResult holds a hit: it swaps the parent's anchor
 * while keeping the node's world pose, then eases the node toward the new anchor's origin.
 */
package com.elsavia.catalog.ui.activities.ar

import com.google.ar.core.Anchor
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.collision.RayHit
import com.google.ar.sceneform.math.MathHelper
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.BaseTransformationController
import com.google.ar.sceneform.ux.DragGesture
import com.google.ar.sceneform.ux.DragGestureRecognizer

import kotlin.math.abs

import timber.log.Timber

/**
 * When vertical is true, rotation easing is skipped. Without a plane, drag updates find no scene
 * and do nothing.
 */
class SemiTranslationController(
    transformableNode: BaseTransformableNode,
    gestureRecognizer: DragGestureRecognizer?,
    private val vertical: Boolean,
    private val onPlaneTypeChanged: (plane: Plane.Type) -> Unit,
    private val plane: AnchorNode?
) : BaseTransformationController<DragGesture>(transformableNode, gestureRecognizer) {

    /**
     * Forward direction of the node in its parent's space, set when a gesture starts and again
     * against the anchor node when a gesture ends.
     */
    private val initialForwardInLocal = Vector3()
    /**
     * Target in parent-local coordinates; null means no position easing is pending, and while it
     * is set isTransforming stays true.
     */
    private var desiredLocalPosition: Vector3? = null
    /**
     * Target rotation, null when none; updateRotation never consumes it when vertical is true.
     */
    private var desiredLocalRotation: Quaternion? = null
    private var lastArPlaneType: Plane.Type
    private var lastArHitResult: HitResult? = null
    /**
     * Added to the hit point's world Y before it becomes a target.
     */
    var elevation: Float = 0f

    init {
        lastArPlaneType = if (vertical) {
            Plane.Type.VERTICAL
        } else {
            Plane.Type.HORIZONTAL_UPWARD_FACING
        }
    }

    /**
     * Builds the final rotation from the up vector of the given rotation and the
     * initial forward direction.
     *
     * The final rotation is calculated using the following steps:
     *
     * 1. Find the rotation from the default up vector to the net up vector.
     * 2. Combine it with the rotation from the default forward vector to the initial
     * forward vector.
     *
     * @param desiredLocalRotation Rotation whose up vector is used.
     * @return The normalized combined rotation.
     */
    private fun calculateFinalDesiredLocalRotation(desiredLocalRotation: Quaternion): Quaternion {
        val upVector: Vector3 = Vector3.up()
        // With an identity input, netUp equals up, so upToNetUp is identity and the result is just
        // the turn from default forward to initialForwardInLocal.
        val netUp: Vector3 = Quaternion.rotateVector(desiredLocalRotation, upVector)

        // Find the rotation between the correct up and the net up vector.
        val upToNetUp: Quaternion = Quaternion.rotationBetweenVectors(upVector, netUp)

        // Combine it with the rotation from the default forward to the initial forward vector.
        val rotatedUpToNetUp: Quaternion = Quaternion.multiply(
            upToNetUp,
            Quaternion.rotationBetweenVectors(Vector3.forward(), initialForwardInLocal)
        )
        return rotatedUpToNetUp.normalized()
    }

    /**
     * Throws if the parent is not an AnchorNode; only onEndTransformation reads it, since it must
     * swap the parent's anchor.
     */
    private val anchorNodeOrDie: AnchorNode
        get() {
            val parentNode: Node? = transformableNode.getParent()
            if (parentNode !is AnchorNode) {
                throw IllegalStateException("TransformableNode must have an AnchorNode as a parent.")
            }
            return parentNode
        }

    private fun updatePosition(frameTime: FrameTime) {
        desiredLocalPosition?.let {
            val desiredLocalPosition = it
            var localPosition = transformableNode.getLocalPosition()
            // At 60 fps, delta is about 0.0167 s, times 12 gives about 0.2, so each frame covers
            // roughly a fifth of the remaining gap. The clamp stops frames of 1/12 s or longer
            // from overshooting.
            localPosition = Vector3.lerp(
                localPosition,
                desiredLocalPosition,
                MathHelper.clamp(frameTime.getDeltaSeconds() * LERP_SPEED, 0.0f, 1.0f)
            )

            // Within 0.01 units the node snaps to the target and clears it, so easing ends and
            // isTransforming can turn false.
            if (abs(Vector3.subtract(desiredLocalPosition, localPosition).length())
                <= POSITION_LENGTH_THRESHOLD
            ) {
                localPosition = desiredLocalPosition
                this.desiredLocalPosition = null
            }

            transformableNode.localPosition = localPosition
        }

    }

    private fun updateRotation(frameTime: FrameTime) {
        if (vertical) return
        desiredLocalRotation?.let {
            var localRotation = transformableNode.getLocalRotation()
            localRotation = Quaternion.slerp(
                localRotation,
                it,
                MathHelper.clamp(frameTime.getDeltaSeconds() * LERP_SPEED, 0.0f, 1.0f)
            )

            // A dot product of 0.99 or more means the rotations are nearly equal; abs is used
            // because q and -q give the same rotation.
            if (abs(dotQuaternion(localRotation, it)) >= ROTATION_DOT_THRESHOLD) {
                localRotation = it
                desiredLocalRotation = null
            }
            transformableNode.localRotation = localRotation

        }
    }

    /**
     * Keeps the controller active while position easing runs after the finger lifts; pending
     * rotation is not counted.
     */
    override fun isTransforming(): Boolean =
        super.isTransforming() || desiredLocalPosition != null

    override fun onUpdated(node: Node, frameTime: FrameTime) {
        updatePosition(frameTime)
        updateRotation(frameTime)
    }

    override fun canStartTransformation(gesture: DragGesture): Boolean {
        val targetNode = gesture.targetNode
        if (targetNode == null) {
            return false
        }

        val node = transformableNode
        // Gestures aimed at unrelated nodes are refused; if the node cannot be selected, the
        // gesture is refused as well.
        if (targetNode != node && !targetNode.isDescendantOf(node)) {
            return false
        }

        if (!node.isSelected) {
            if (!node.select()) {
                return false
            }
        }
        val forward = node.getForward()
        val parent = node.getParent()
        if (parent != null) {
            // Stored in parent space so it stays meaningful when the parent moves with its anchor.
            initialForwardInLocal.set(parent.worldToLocalDirection(forward))
        } else {
            initialForwardInLocal.set(forward)
        }
        return true
    }

    override fun onContinueTransformation(gesture: DragGesture) {
        val scene = plane?.scene ?: return

        val view = scene.view as ArSceneView
        val arFrame = view.arFrame
        // Drag updates are ignored until ARCore has a frame and the camera is tracking.
        if (arFrame == null || arFrame.camera.trackingState != TrackingState.TRACKING) {
            return
        }

        val cursorPosition = gesture.getPosition()
        val ray = scene.camera.screenPointToRay(cursorPosition.x, cursorPosition.y)

        // Keep the last hit that lies on an anchor node.
        val hitTestResultList = scene.hitTestAll(ray)
        var planeHitResult: RayHit? = null
        // Each match overwrites the last, so the final AnchorNode hit in list order wins. With no
        // match, the earlier target is kept.
        for (hitResult in hitTestResultList) {
            if (hitResult.node is AnchorNode) {
                planeHitResult = hitResult
            }
        }

        if (planeHitResult == null) {
            return
        }
        Timber.e("Lol")
        // For example, a hit at y 0.5 with elevation 0.1 gives a world target y of 0.6.
        desiredLocalPosition = Vector3(
            planeHitResult.point.x,
            planeHitResult.point.y + elevation,
            planeHitResult.point.z
        )
        // updatePosition writes localPosition, so the target must be in the parent's space;
        // without a parent it stays in world coordinates.
        val node = transformableNode.parent
        if (node != null) {
            desiredLocalPosition?.let {
                desiredLocalPosition = node.worldToLocalPoint(it)
            }
        }
    }

    override fun onEndTransformation(gesture: DragGesture) {
        lastArHitResult?.let {
            if (it.trackable.trackingState == TrackingState.TRACKING) {
                val anchorNode = anchorNodeOrDie
                val oldAnchor: Anchor? = anchorNode.anchor
                // The old anchor is detached before the new one replaces it.
                oldAnchor?.detach()
                val newAnchor = it.createAnchor()
                val savedWorldPosition: Vector3? = transformableNode.getWorldPosition()
                val savedWorldRotation: Quaternion? = transformableNode.getWorldRotation()
                // Applying the desired rotation for a moment lets the forward direction be read as
                // it will be after easing.
                val finalWorldRotation: Quaternion? = desiredLocalRotation?.let { rotation ->
                    transformableNode.setLocalRotation(rotation)
                    transformableNode.getWorldRotation()
                } ?: savedWorldRotation
                anchorNode.setAnchor(newAnchor)
                transformableNode.setWorldRotation(finalWorldRotation)
                val forward: Vector3? = transformableNode.getForward()
                initialForwardInLocal.set(anchorNode.worldToLocalDirection(forward))
                // Moving the anchor moves the parent, so the saved world pose is restored to keep
                // the node still on screen before easing begins.
                transformableNode.setWorldRotation(savedWorldRotation)
                transformableNode.setWorldPosition(savedWorldPosition)

            }
            // Zero is the new anchor's origin, and identity input yields the rotation described at
            // calculateFinalDesiredLocalRotation.
            this.desiredLocalPosition = Vector3.zero()
            this.desiredLocalRotation = calculateFinalDesiredLocalRotation(Quaternion.identity())
        }

    }

    companion object {
        private const val LERP_SPEED = 12.0f
        private const val POSITION_LENGTH_THRESHOLD = 0.01f
        private const val ROTATION_DOT_THRESHOLD = 0.99f

        /** Dot product of two quaternions. */
        private fun dotQuaternion(lhs: Quaternion, rhs: Quaternion): Float {
            return lhs.x * rhs.x + lhs.y * rhs.y + lhs.z * rhs.z + lhs.w * rhs.w
        }
    }

}

/*
 * Draws a product as a movable AR box with thin indigo bars along its twelve edges, a flat purple
 * base slab and three text labels that give width, height and depth in centimetres. The
 * constructor installs the drag controller, plus twist rotation when not vertical, then builds
 * edges and labels from the given size. Geometry is built asynchronously: each part's node is
 * attached and enabled at once, and its renderable is filled in when the Sceneform future
 * completes. The stored size and the current elevation are shared by elevate, move, the collision
 * box and the base slab.
 */
package com.elsavia.catalog.ui.activities.ar

import android.content.Context
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.google.ar.core.Plane
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.FixedWidthViewSizer
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.RotationController
import com.google.ar.sceneform.ux.TransformationSystem
import java.text.DecimalFormat
import timber.log.Timber

/**
 * Coordinates are node-local with the origin at the centre of the bottom face: the box spans x and
 * z symmetrically and y from 0 up to the height.
 */
class ProductNode(
    context: Context,
    tvDimens: Vector3?,
    transformationSystem: TransformationSystem?,
    vertical: Boolean,
    plane: AnchorNode?,
    onPlaneTypeChanged: (Plane.Type) -> Unit
) : BaseTransformableNode(transformationSystem) {

    /**
     * Receives the same elevation as this node so that drags keep the product raised.
     */
    private val translationController: SemiTranslationController
    /**
     * Label width in metres, passed to FixedWidthViewSizer; also used to push the height label out
     * to the left.
     */
    private val coteWidth = 0.2f
    /**
     * Gap in metres between the box and each label.
     */
    private val coteMargin = 0.01f
    /**
     * Thickness in metres of each edge bar.
     */
    private var edgeWidth = 0.01f

    private var frontLabel: Node? = null
    /**
     * Set only in the constructor; elevate builds its collision box from this, not from later
     * updatesEdges sizes.
     */
    private var dimens: Vector3? = null

    /**
     * The twelve edge nodes are created on the first updatesEdges call and reused afterwards,
     * being detached and reattached with the new size.
     */
    private var first: Node? = null
    private var second: Node? = null
    private var third: Node? = null
    private var fourth: Node? = null
    private var fifth: Node? = null
    private var sixth: Node? = null
    private var seventh: Node? = null
    private var eightth: Node? = null
    private var nineth: Node? = null
    private var tenth: Node? = null
    private var eleventh: Node? = null
    private var twelvetth: Node? = null

    private var coteX: Node? = null
    private var coteY: Node? = null
    private var coteZ: Node? = null

    private var base: Node? = null

    /**
     * Height in metres the product is lifted above where it was placed; read by move, elevate and
     * the base slab callback.
     */
    private var elevation = 0f

    init {
        // Created before the rotation controller and added first.
        translationController = SemiTranslationController(
            this,
            transformationSystem?.dragRecognizer,
            vertical,
            onPlaneTypeChanged,
            plane
        )

        addTransformationController(translationController)

        // Twist rotation is offered only when vertical is false; vertical placements get drag
        // only.
        if (!vertical) {
            addTransformationController(
                RotationController(this, transformationSystem?.twistRecognizer)
            )
        }

        dimens = tvDimens

        Timber.e("Dimen: $tvDimens")
        // Edges go first, so the base node is a child before the labels are added.
        updatesEdges(tvDimens, context)
        updateCotes(tvDimens, context)
    }

    /**
     * Attaches edge to this node, then requests a transparent indigo material; the cube, sized by
     * dimens and centred on the node, is set along with position only once the material is ready.
     */
    private fun updateEdge(edge: Node?, dimens: Vector3, position: Vector3, context: Context) {
        // Logs with a fresh Exception so each call prints a stack trace.
        Timber.e(Exception(), "update edge")
        edge?.setParent(this)
        edge?.isEnabled = false
        // The material future is only used on API 24 and above; below that the edge stays attached
        // with no renderable and is invisible.
        if (Build.VERSION.SDK_INT >= 24) {
            MaterialFactory.makeTransparentWithColor(
                    context,
                    Color(ContextCompat.getColor(context, R.color.color_indigo_500))
                )
                .thenAccept { material: Material? ->
                    val cube = ShapeFactory.makeCube(dimens, Vector3(0f, 0f, 0f), material)
                    edge?.localPosition = position
                    cube.isShadowCaster = false
                    cube.isShadowReceiver = false
                    edge?.renderable = cube
                }
        }
        // Runs right after the request, before the material callback, so the edge is enabled while
        // still empty.
        edge?.isEnabled = true
    }

    /**
     * Raises the whole node to elevation and moves the base down by the same amount so the slab
     * stays at the original level. The collision box grows in height to cover the gap, e.g. height
     * 0.5 with elevation 0.2 gives a box 0.7 tall.
     */
    fun elevate(elevation: Float) {
        this.elevation = elevation
        translationController.elevation = elevation
        localPosition = Vector3(localPosition.x, this.elevation,localPosition.z)
        base?.localPosition = Vector3(0f, -this.elevation, 0f)
        collisionShape = Box(
            Vector3(
                dimens?.x ?: 0f,
                (dimens?.y ?: 0f) + this.elevation,
                dimens?.z ?: 0f
            )
        )
    }

    /**
     * Places the node at a world point converted into the parent's space, adding elevation to y so
     * a raised product stays raised; a null point maps to the world origin.
     */
    fun move(point: Vector3?) {
        localPosition = parent?.worldToLocalPoint(
            Vector3(
                point?.x ?: 0f,
                (point?.y ?: 0f) + elevation,
                point?.z ?: 0f
            )
        )
    }

    /**
     * A zero angle gives the identity rotation, so the axis chosen has no effect.
     */
    fun resetRotation() {
        localRotation = Quaternion.axisAngle(
            Vector3(0f, 0f, 1f),
            0f
        )
    }

    /**
     * Sets an absolute yaw about Y in degrees, replacing the previous rotation: rotate(90) twice
     * still leaves 90, not 180.
     */
    fun rotate(degrees: Int) {
        localRotation = Quaternion.axisAngle(
            Vector3(0f, 1f, 0f),
            degrees.toFloat()
        )
    }

    /**
     * Throws away any old label nodes and builds three new ones from tvDimens, each with the same
     * view layout and width. A null tvDimens gives labels at zero positions reading "0.0 cm".
     */
    fun updateCotes(tvDimens: Vector3?, context: Context) {
        // Detaching the old label from its parent keeps repeated calls from stacking labels.
        if (coteX != null && coteX?.parent != null) coteX!!.parent!!.removeChild(coteX)
        coteX = Node()
        coteX?.setParent(this)
        coteX?.isEnabled = false
        // The width label is placed at once, just above the top face on the front edge, e.g.
        // height 0.5 and depth 0.4 put it at (0, 0.51, 0.2).
        coteX?.localPosition = Vector3(
            0f,
            (tvDimens?.y ?: 0f) + coteMargin,
            (tvDimens?.z ?: 0f) / 2
        )

        if (Build.VERSION.SDK_INT >= 24) {
            ViewRenderable.builder()
                .setView(context, R.layout.product_label_view)
                .setSizer(FixedWidthViewSizer(coteWidth))
                .build()
                .thenAccept { renderable: ViewRenderable ->
                    renderable.isShadowCaster = false
                    renderable.isShadowReceiver = false
                    // 7 is the last slot in Sceneform's 0 to 7 priority range, so labels are drawn
                    // after default-priority renderables such as the edges.
                    renderable.renderPriority = 7
                    coteX?.renderable = renderable
                    val nameCardView = renderable.view as TextView
                    // The pattern keeps one to three decimals: width 0.5 m becomes "50.0 cm",
                    // 0.1234 m becomes "12.34 cm".
                    val dimen = DecimalFormat("0.0##").format((tvDimens?.x ?: 0f) * 100)
                    nameCardView.text = "$dimen cm"
                }
                .exceptionally { throwable: Throwable ->
                    throw AssertionError(
                        "Could not load plane card view.",
                        throwable
                    )
                }
        }
        coteX?.isEnabled = true

        if (coteY != null && coteY?.parent != null) coteY!!.parent!!.removeChild(coteY)
        coteY = Node()
        coteY?.setParent(this)
        coteY?.isEnabled = false

        if (Build.VERSION.SDK_INT >= 24) {
            ViewRenderable.builder()
                .setView(context, R.layout.product_label_view)
                .setSizer(FixedWidthViewSizer(coteWidth))
                .build()
                .thenAccept { renderable: ViewRenderable ->
                    renderable.isShadowCaster = false
                    renderable.isShadowReceiver = false
                    renderable.renderPriority = 7
                    coteY?.renderable = renderable
                    val nameCardView = renderable.view as TextView
                    val dimen = DecimalFormat("0.0##").format((tvDimens?.y ?: 0f) * 100)
                    nameCardView.text = "$dimen cm"

                    // Placed left of the box, clear of it by the margin plus half the label width,
                    // and lowered by a fifth of the label width from mid-height; e.g. width 1.0
                    // and height 0.5 give (-0.61, 0.21, 0).
                    coteY?.localPosition = Vector3(
                        -(tvDimens?.x ?: 0f) / 2 - coteMargin - coteWidth / 2,
                        (tvDimens?.y ?: 0f) / 2 - coteWidth / 5,
                        0f
                    )
                }
                .exceptionally { throwable: Throwable ->
                    throw AssertionError(
                        "Could not load plane card view.",
                        throwable
                    )
                }
        }


        coteY?.isEnabled = true

        if (coteZ != null && coteZ?.parent != null) coteZ!!.parent!!.removeChild(coteZ)
        coteZ = Node()
        coteZ?.setParent(this)
        coteZ?.isEnabled = false

        if (Build.VERSION.SDK_INT >= 24) {
            ViewRenderable.builder()
                .setView(context, R.layout.product_label_view)
                .setSizer(FixedWidthViewSizer(coteWidth))
                .build()
                .thenAccept { renderable: ViewRenderable ->
                    renderable.isShadowCaster = false
                    renderable.isShadowReceiver = false
                    renderable.renderPriority = 7
                    coteZ?.renderable = renderable
                    val nameCardView = renderable.view as TextView

                    // Turned 90° about Y so the depth label faces sideways along the side face.
                    coteZ?.localRotation = Quaternion.axisAngle(
                        Vector3(0f, 1f, 0f),
                        90f
                    )
                    val dimen = DecimalFormat("0.0##").format((tvDimens?.z ?: 0f) * 100)
                    nameCardView.setText("$dimen cm")

                    // Sits just past the right face at mid-height, e.g. width 1.0 and height 0.5
                    // give (0.51, 0.21, 0).
                    coteZ?.localPosition = Vector3(
                        (tvDimens?.x ?: 0f) / 2 + coteMargin,
                        (tvDimens?.y ?: 0f) / 2 - coteWidth / 5,
                        0f
                    )
                }
                .exceptionally { throwable: Throwable ->
                    throw AssertionError(
                        "Could not load plane card view.",
                        throwable
                    )
                }
        }
        coteZ?.isEnabled = true
    }

    /**
     * Rebuilds the twelve edge bars and the base slab for tvDimens; a null size returns early and
     * leaves existing parts unchanged.
     */
    fun updatesEdges(tvDimens: Vector3?, context: Context) {
        if (tvDimens == null) return

        // Edges
        if (first != null) {
            // A reused node is detached here and reattached by updateEdge, so it is never a child
            // twice.
            val parent = first!!.parent
            parent?.removeChild(first)
        } else {
            first = Node()
        }
        if (second != null) {
            val parent = second!!.parent
            parent?.removeChild(second)
        } else {
            second = Node()
        }
        if (third != null) {
            val parent = third!!.parent
            parent?.removeChild(third)
        } else {
            third = Node()
        }
        if (fourth != null) {
            val parent = fourth!!.parent
            parent?.removeChild(fourth)
        } else {
            fourth = Node()
        }
        if (fifth != null) {
            val parent = fifth!!.parent
            parent?.removeChild(fifth)
        } else {
            fifth = Node()
        }
        if (sixth != null) {
            val parent = sixth!!.parent
            parent?.removeChild(sixth)
        } else {
            sixth = Node()
        }
        if (seventh != null) {
            val parent = seventh!!.parent
            parent?.removeChild(seventh)
        } else {
            seventh = Node()
        }
        if (eightth != null) {
            val parent = eightth!!.parent
            parent?.removeChild(eightth)
        } else {
            eightth = Node()
        }
        if (nineth != null) {
            val parent = nineth!!.parent
            parent?.removeChild(nineth)
        } else {
            nineth = Node()
        }
        if (tenth != null) {
            val parent = tenth!!.parent
            parent?.removeChild(tenth)
        } else {
            tenth = Node()
        }
        if (eleventh != null) {
            val parent = eleventh!!.parent
            parent?.removeChild(eleventh)
        } else {
            eleventh = Node()
        }
        if (twelvetth != null) {
            val parent = twelvetth!!.parent
            parent?.removeChild(twelvetth)
        } else {
            twelvetth = Node()
        }

        // Vertical edges (height)
        val largeEdgeDimens = Vector3(edgeWidth, tvDimens.y, edgeWidth)
        // The four height bars are centred at half the height, so each runs from 0 to the top. The
        // x coordinate is inset by half the bar width while z is pushed outward by it, e.g. size
        // (1.0, 0.5, 0.4) puts the first bar at (0.495, 0.25, 0.205).
        updateEdge(
            first,
            largeEdgeDimens,
            Vector3(
                tvDimens.x / 2 - edgeWidth / 2,
                tvDimens.y / 2,
                tvDimens.z / 2 + edgeWidth / 2
            ),
            context
        )
        updateEdge(
            second,
            largeEdgeDimens,
            Vector3(
                -tvDimens.x / 2 + edgeWidth / 2,
                tvDimens.y / 2,
                tvDimens.z / 2 + edgeWidth / 2
            ),
            context
        )
        updateEdge(
            third,
            largeEdgeDimens,
            Vector3(
                -tvDimens.x / 2 + edgeWidth / 2,
                tvDimens.y / 2,
                -tvDimens.z / 2 - edgeWidth / 2
            ),
            context
        )
        updateEdge(
            fourth,
            largeEdgeDimens,
            Vector3(
                tvDimens.x / 2 - edgeWidth / 2,
                tvDimens.y / 2,
                -tvDimens.z / 2 - edgeWidth / 2
            ),
            context
        )

        // Horizontal edges along X (width)
        val shortEdgeDimens = Vector3(tvDimens.x, edgeWidth, edgeWidth)
        // Top front bar, centred at x 0 and inset half a thickness below the top.
        updateEdge(
            fifth,
            shortEdgeDimens,
            Vector3(
                0f,
                tvDimens.y - edgeWidth / 2,
                tvDimens.z / 2 + edgeWidth / 2
            ),
            context
        )
        // Bottom front bar, resting on the bottom plane.
        updateEdge(
            sixth,
            shortEdgeDimens,
            Vector3(
                0f,
                edgeWidth / 2,
                tvDimens.z / 2 + edgeWidth / 2
            ),
            context
        )
        // Bottom back bar.
        updateEdge(
            seventh,
            shortEdgeDimens,
            Vector3(
                0f,
                edgeWidth / 2,
                -tvDimens.z / 2 - edgeWidth / 2
            ),
            context
        )
        // Top back bar.
        updateEdge(
            eightth,
            shortEdgeDimens,
            Vector3(
                0f,
                tvDimens.y - edgeWidth / 2,
                -tvDimens.z / 2 - edgeWidth / 2
            ),
            context
        )

        // Horizontal edges along Z (depth)
        val depthEdgeDimens = Vector3(edgeWidth, edgeWidth, tvDimens.z)
        // These join the front and back faces at the four side corners, inset by half the
        // thickness like the bars above.
        updateEdge(
            nineth,
            depthEdgeDimens,
            Vector3(
                tvDimens.x / 2 - edgeWidth / 2,
                tvDimens.y - edgeWidth / 2,
                0f
            ),
            context
        )
        // Bottom right depth bar; nineth above it is the top right.
        updateEdge(
            tenth,
            depthEdgeDimens,
            Vector3(
                tvDimens.x / 2 - edgeWidth / 2,
                edgeWidth / 2,
                0f
            ),
            context
        )
        // Bottom left depth bar.
        updateEdge(
            eleventh,
            depthEdgeDimens,
            Vector3(
                -tvDimens.x / 2 + edgeWidth / 2,
                edgeWidth / 2,
                0f
            ),
            context
        )
        // Top left depth bar.
        updateEdge(
            twelvetth,
            depthEdgeDimens,
            Vector3(
                -tvDimens.x / 2 + edgeWidth / 2,
                tvDimens.y - edgeWidth / 2,
                0f
            ),
            context
        )

        // Unlike the edges, the base node is replaced each call rather than reused.
        if (base != null && base?.parent != null) base!!.parent!!.removeChild(base)
        base = Node()
        base?.setParent(this)
        base?.isEnabled = false

        if (Build.VERSION.SDK_INT >= 24) {
            // Zero height makes the slab flat. Its centre is offset by the elevation read when the
            // material arrives, which is 0 during construction.
            MaterialFactory.makeTransparentWithColor(
                    context,
                    Color(ContextCompat.getColor(context, R.color.color_deep_purple_A700))
                )
                .thenAccept { material: Material? ->
                    val cube = ShapeFactory.makeCube(
                        Vector3(
                            tvDimens.x,
                            0f,
                            tvDimens.z
                        ),
                        Vector3(
                            0f,
                            -elevation,
                            0f
                        ),
                        material
                    )
                    // The node stays at the origin here; elevate later moves it down.
                    base?.localPosition = Vector3(0f, 0f, 0f)
                    cube.isShadowCaster = false
                    cube.isShadowReceiver = false
                    base?.renderable = cube
                }
        }
        // Enabled before the material callback has set the slab, as with the edges.
        base?.isEnabled = true
    }
}

/*
 * Shows an AR view where a transparent box with a product's dimensions can be placed on a detected
 * horizontal surface, then moved, rotated and raised. onCreate loads the dimension data named by
 * the intent extra and wires a pager of size options, two seek bars and a tutorial overlay, while
 * onResumeFragments creates and configures the ARCore session. Selecting a page calls displayCote,
 * which rebuilds the box shape and installs the plane tap listener. A tap anchors a plane node and
 * a ProductNode through updatePlaneRenderable and updateRenderable. onDiscoveryMode is true while
 * scanning, false once a box is placed, and reset sets it back to true.
 */
package com.elsavia.catalog.ui.activities.ar

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.show
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.data.managers.ARDimensManager as ArDimensManager
import com.elsavia.data.models.catalog.ARData as ARMileRix
import com.elsavia.data.models.catalog.ARCote
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.activities.ar.viewpager.CotePager
import com.elsavia.catalog.ui.activities.ar.viewpager.TutoPager
import com.elsavia.catalog.ui.activities.ar.viewpager.ZoomPageTransformer
import com.elsavia.catalog.ui.activities.views.VerticalSeekBar
import com.elsavia.catalog.ui.views.button.CallToAction
import com.google.ar.core.Anchor
import com.google.ar.core.Config
import com.google.ar.core.HitResult
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.ux.ArFragment
import timber.log.Timber

class ARActivity: DummyElsaviaActivity() {

    private var urlPathName: String? = null
    /**
     * Size of the box for the selected cote, each side being the cote's value divided by 100;
     * displayCote writes it and the plane tap reads it.
     */
    private var tvDimens: Vector3? = null
    /**
     * Dimension data loaded in onCreate; null when the intent carries no path name, and then no
     * pager, seek bar or session setup runs.
     */
    private var cote: ARMileRix? = null
    /**
     * Latest cube shape; it is replaced asynchronously each time a material future completes, so
     * it can still be null when the first tap arrives.
     */
    private var renderable: ModelRenderable? = null
    /**
     * Node of the placed box; it stays null until a plane tap finds a ready renderable, so seek
     * bar moves before that have no effect.
     */
    private var transformableNode: ProductNode? = null
    /**
     * Created once in onResumeFragments and checked with isInitialized there, because that method
     * runs on every resume.
     */
    private lateinit var arSession: Session
    private var arFragment: ArFragment? = null
    /**
     * Copied from the data in onResumeFragments; controls whether the vertical seek bar is ever
     * shown and is passed to ProductNode.
     */
    var vertical: Boolean = false

    /**
     * Resolved on first access, which happens in onCreate only when the path name extra is
     * present.
     */
    val arDimensManager: ArDimensManager by lazy { skope.get<ArDimensManager>() }

    /**
     * True while the user is scanning for a surface; the plane tap sets it to false and reset sets
     * it back to true.
     */
    var onDiscoveryMode = true

    override fun onBackPressed() {
        // Once a box is placed, Back clears it and returns to scanning instead of leaving the
        // screen.
        if (!onDiscoveryMode) {
            reset()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check only reports support; finishing here and returning keeps the layout and AR
        // fragment from being set up on devices that can't run Sceneform.
        if (!checkIsSupportedDeviceOrFinish(this)) {
            finish()
            return
        }
        setContentView(R.layout.ar_layout_activity)

        arFragment = supportFragmentManager.findFragmentById(R.id.arFragment) as ArFragment

        // Key written by getIntent; without it cote stays null.
        urlPathName = intent.getStringExtra(URL_PATH_NAME)
        if (urlPathName != null) {
            cote = arDimensManager.get(urlPathName.toString())
        }

        cote?.run {
            // Set the adapter
            findViewById<ViewPager>(R.id.vpDimens).adapter = CotePager(this@ARActivity, cotes, {
                findViewById<ViewPager>(R.id.vpDimens).setCurrentItem(it, true)
            })

            findViewById<ViewPager>(R.id.vpDimens).clipToPadding = false

            // The large side padding, together with clipToPadding false, leaves neighbouring pages
            // visible beside the current one; the transformer gets the left padding as a float.
            findViewById<ViewPager>(R.id.vpDimens).setPadding(400, 0, 300, 10)
            findViewById<ViewPager>(R.id.vpDimens).pageMargin = 32
            findViewById<ViewPager>(R.id.vpDimens).setPageTransformer(true, ZoomPageTransformer(findViewById<ViewPager>(R.id.vpDimens).paddingLeft.toFloat()))

            findViewById<ViewPager>(R.id.vpDimens).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Positions index the same cotes list that was handed to the adapter.
                    displayCote(this@run.cotes?.get(position))
                }

            })

            findViewById<SeekBar>(R.id.sbHorizontal)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress is passed through unchanged, so the bar's range sets the rotation
                    // range; nothing happens until a box is placed.
                    transformableNode?.rotate(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            findViewById<VerticalSeekBar>(R.id.sbVertical)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress is scaled by 1/100 before elevating, so progress 50 gives
                    // elevate(0.5f).
                    transformableNode?.elevate(progress / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            // For cotes where only the second entry has default set to true, this yields (1, that
            // entry), so the pager opens on page 1 and its box is built.
            val cote = findDefault(this)
            // first is null only when cotes is null; that case falls back to page 0.
            findViewById<ViewPager>(R.id.vpDimens).setCurrentItem(cote.first ?: 0)
            displayCote(cote.second)
        }

        // Opening the tutorial hides every control, then shows one video chosen by the current
        // mode; the closing callback restores controls using the same rules as a plane tap, so the
        // vertical bar shows only when vertical is true, and the pager, ta and reset card show
        // only once a box is placed.
        findViewById<CallToAction>(R.id.ctaTuto)?.setOnClickListener {
            findViewById<ViewPager>(R.id.vpTuto).show(true)
            findViewById<ViewPager>(R.id.vpDimens).show(false)
            findViewById<CallToAction>(R.id.ctaTuto).show(false)
            findViewById<CardView>(R.id.cvDimens).show(false)
            findViewById<ImageView>(R.id.back).show(false)
            findViewById<FrameLayout>(R.id.ta)?.show(false)
            findViewById<CardView>(R.id.cvReset)?.show(false)
            findViewById<SeekBar>(R.id.sbHorizontal)?.show(false)
            findViewById<VerticalSeekBar>(R.id.sbVertical)?.show(false)
            findViewById<ViewPager>(R.id.vpTuto).adapter = TutoPager(this@ARActivity, packageName, if (onDiscoveryMode) listOf(
                TutoPager.VideoViewObject(R.raw.cote_tuto_discovery, R.string.cote_tuto_title_discovery, R.string.cote_tuto_description, 8)
            ) else listOf(
                TutoPager.VideoViewObject(R.raw.cote_tuto_reticle, R.string.cote_tuto_title_placed, R.string.cote_tuto_desc_placed, 4)
            ), {
                findViewById<ImageView>(R.id.back).show(true)
                findViewById<ViewPager>(R.id.vpTuto).show(false)
                findViewById<CallToAction>(R.id.ctaTuto).show(true)
                findViewById<CardView>(R.id.cvDimens).show(true)
                findViewById<SeekBar>(R.id.sbHorizontal)?.show(true)
                findViewById<VerticalSeekBar>(R.id.sbVertical)?.show(vertical)
                findViewById<ViewPager>(R.id.vpDimens)?.show(!onDiscoveryMode)
                findViewById<FrameLayout>(R.id.ta)?.show(!onDiscoveryMode)
                findViewById<CardView>(R.id.cvReset)?.show(!onDiscoveryMode)
            })
        }

        findViewById<ImageView>(R.id.back)?.setOnClickListener {
            finish()
        }

        findViewById<CardView>(R.id.cvReset)?.setOnClickListener {
            reset()
        }
    }

    /**
     * Picks the first cote whose default is true, or else the first cote, and pairs it with its
     * index in the same list; both are null when cotes is null.
     */
    private fun findDefault(cote: ARMileRix): Pair<Int?, ARCote?> {
        val default = cote.cotes?.firstOrNull {
            it.default == true
        } ?: cote.cotes?.firstOrNull()
        return Pair(cote.cotes?.indexOf(default), default)
    }

    /**
     * Returns the screen to scanning: restores the scanning plane colour and label, hides the
     * placed-state controls, and disables and detaches both anchor nodes from the scene. The next
     * plane tap builds new ones.
     */
    private fun reset() {
        onDiscoveryMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arFragment?.arSceneView?.planeRenderer?.material
                ?.thenAccept {
                    it.setFloat3("color", Color(ContextCompat.getColor(this, R.color.bleu)))
                }
        }
        findViewById<CardView>(R.id.cvReset).show(false)
        findViewById<TextView>(R.id.tvPlanLabel).text = getString(R.string.scanning_to_place)
        findViewById<FrameLayout>(R.id.ta).show(false)
        findViewById<ViewPager>(R.id.vpDimens).show(false)
        findViewById<SeekBar>(R.id.sbHorizontal).show(false)
        findViewById<VerticalSeekBar>(R.id.sbVertical).show(false)
        // The plane node carries the large tap area that moves the box, so it is removed together
        // with the box's anchor node.
        anchorPlaneNode?.isEnabled = false
        anchorPlaneNode?.parent?.removeChild(anchorPlaneNode)
        anchorNode?.isEnabled = false
        anchorNode?.parent?.removeChild(anchorNode)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        cote?.run {
            // Only horizontal surfaces are searched for.
            val sessionConfig = Config.PlaneFindingMode.HORIZONTAL
            // A missing vertical flag counts as false.
            this@ARActivity.vertical = vertical ?: false
            try {
                // This runs on every resume, but the Session is created only once. Only the
                // not-installed case is caught; other ARCore exceptions propagate.
                if (!this@ARActivity::arSession.isInitialized) {
                    arSession = Session(this@ARActivity)
                    arFragment?.arSceneView?.setupSession(arSession)
                }
                // The config is built from the fragment's session, which is the arSession set up
                // above once it has been created.
                val intConfig = Config(arFragment?.arSceneView?.session)
                arFragment?.arSceneView?.session?.pause()
                intConfig.planeFindingMode = sessionConfig
                intConfig.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE
                arFragment?.arSceneView?.session?.resume()
                arFragment?.arSceneView?.session?.configure(intConfig)
            } catch (ex: UnavailableArcoreNotInstalledException) {
                Timber.w(ex, "ArCore not installed")
            }

        }

        // Runs even when cote is null, giving the plane grid the scanning colour on each resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arFragment?.arSceneView?.planeRenderer?.material
                ?.thenAccept {
                    it.setFloat3("color", Color(ContextCompat.getColor(this, R.color.bleu)))
                }
        }
    }

    /**
     * Does nothing for a null cote. Otherwise it stores the box size, builds a new cube
     * asynchronously, binds the ta dialog to this cote's deeplink, and replaces the plane tap
     * listener so the next tap places a box of this size.
     */
    private fun displayCote(cote: ARCote?) {
        if (cote != null) {
            // For example width 120, height 80, depth 50 gives a box of 1.2 by 0.8 by 0.5.
            tvDimens = Vector3(cote.width / 100f, cote.height / 100f, cote.depth / 100f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MaterialFactory.makeTransparentWithColor(
                    this,
                    Color(ContextCompat.getColor(this, R.color.taWhite))
                )
                    .thenAccept { material: Material? ->
                        renderable = ShapeFactory.makeCube(
                            tvDimens,
                            Vector3(0f, cote.height / 200f, 0f),
                            material
                        )
                        renderable?.isShadowCaster = false
                        renderable?.isShadowReceiver = false
                        // Only a box that is already placed is updated in place: its edges and
                        // renderable are swapped and the node is disabled then enabled again.
                        // Before the first tap this block is skipped.
                        transformableNode?.run {
                            tvDimens?.let {
                                updateCotes(it, this@ARActivity)
                                transformableNode?.updatesEdges(it, this@ARActivity)
                            }
                            transformableNode?.renderable = renderable
                            transformableNode?.isEnabled = false
                            transformableNode?.isEnabled = true
                        }
                    }

                // The positive button opens MainActivity with the cote's deeplink as intent data;
                // the cote is captured when this listener is set, so it follows the latest
                // displayCote call.
                findViewById<FrameLayout>(R.id.ta)?.setOnClickListener {
                    val alertBuilder = AlertDialog.Builder(this)
                    var info = String.format(getString(R.string.warning_product_size), null)
                    alertBuilder.setMessage(info)
                        .setPositiveButton(R.string.ta_accept_cgu) { _, _ ->
                            val browserIntent = Intent(this, MainActivity::class.java)
                            browserIntent.data = Uri.parse(cote.deeplink)
                            startActivity(browserIntent)
                        }.create().show()
                }

                // Reads tvDimens at tap time, so the box gets the size of the last selected cote.
                // Each tap replaces the plane node and the box anchor.
                arFragment?.setOnTapArPlaneListener { hitResult, plane, _ ->
                    onDiscoveryMode = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        arFragment?.arSceneView?.planeRenderer?.material
                            ?.thenAccept {
                                it.setFloat3("color", Color(ContextCompat.getColor(this, R.color.bleu_roi)))
                            }
                    }
                    findViewById<CardView>(R.id.cvReset).show(true)
                    findViewById<TextView>(R.id.tvPlanLabel).text = getString(R.string.product_placed)
                    findViewById<FrameLayout>(R.id.ta).show(true)
                    findViewById<VerticalSeekBar>(R.id.sbVertical).show(vertical)
                    findViewById<ViewPager>(R.id.vpDimens).show(true)
                    findViewById<SeekBar>(R.id.sbHorizontal).show(true)
                    // The plane node is created first because updateRenderable passes
                    // anchorPlaneNode to the new ProductNode.
                    updatePlaneRenderable(hitResult)
                    updateRenderable(hitResult, tvDimens)
                }
            }
        }
    }

    private var anchor: Anchor? = null
    private var anchorNode: AnchorNode? = null
    private var anchorPlane: Anchor? = null
    private var anchorPlaneNode: AnchorNode? = null

    /**
     * Removes any earlier plane node, then anchors a new one at the hit pose. Composing with a
     * zero translation keeps the pose unchanged.
     */
    private fun updatePlaneRenderable(hitResult: HitResult) {
        anchorPlaneNode?.let {
            it.parent?.removeChild(it)
        }
        anchorPlane = hitResult.trackable.createAnchor(hitResult.hitPose.compose(com.google.ar.core.Pose.makeTranslation(0f, 0f, 0f)))
        anchorPlaneNode = AnchorNode(anchorPlane)
        anchorPlaneNode?.parent = arFragment?.arSceneView?.scene
        // A flat box 15 by 15 around the anchor gives a wide surface for taps that move the placed
        // box.
        anchorPlaneNode?.setCollisionShape(Box(Vector3(15f, 0f, 15f)))
        anchorPlaneNode?.isEnabled = true
        // Returning false leaves touch events unconsumed.
        anchorPlaneNode?.setOnTouchListener { hitTestResult, motionEvent -> false }
        anchorPlaneNode?.setOnTapListener { hitTestResult, motionEvent ->
            Timber.e("ewi")
            // Moves the existing box to the tapped point without creating a new anchor.
            transformableNode?.move(hitTestResult.point)
        }
    }


    /**
     * Starts building a fresh cube, but the placement below uses whatever renderable exists now,
     * since the new material future has not completed yet. If no renderable exists at that point,
     * nothing is placed on this tap.
     */
    private fun updateRenderable(hitResult: HitResult, halfDimens: Vector3?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MaterialFactory.makeTransparentWithColor(
                this,
                Color(ContextCompat.getColor(this, R.color.taWhite))
            )
                .thenAccept { material: Material? ->
                    renderable = ShapeFactory.makeCube(
                        tvDimens,
                        Vector3(0f, (tvDimens?.y ?: 0f) / 2f, 0f),
                        material
                    )
                    renderable?.isShadowCaster = false
                    renderable?.isShadowReceiver = false
                    transformableNode?.run {
                        tvDimens?.let {
                            updateCotes(it, this@ARActivity)
                            transformableNode?.updatesEdges(it, this@ARActivity)
                        }
                        transformableNode?.renderable = renderable
                        transformableNode?.isEnabled = false
                        transformableNode?.isEnabled = true
                    }
                }

            // Detaches the previous anchor and removes the previous box node so each tap leaves
            // one box in the scene.
            renderable?.let {
                anchor?.detach()
                transformableNode?.let {
                    it.parent?.removeChild(it)
                }
                anchor = hitResult.trackable.createAnchor(hitResult.hitPose.compose(Pose.makeTranslation(0f, 0f, 0f)))
                anchorNode = AnchorNode(anchor)
                anchorNode?.parent = arFragment?.arSceneView?.scene
                // Sets the fragment's selection visualizer to BlanckSelectionVisualizer before the
                // new node is selected below.
                arFragment?.transformationSystem?.selectionVisualizer = BlanckSelectionVisualizer()
                // Receives the box size stored in tvDimens, the plane node for movement, and a
                // callback that shows the horizontal seek bar.
                transformableNode = ProductNode(this@ARActivity, halfDimens, arFragment?.transformationSystem, vertical, anchorPlaneNode){
                    findViewById<SeekBar>(R.id.sbHorizontal)?.show(true)
                }
                transformableNode?.parent = anchorNode
                transformableNode?.renderable = it
                transformableNode?.select()
                it.isShadowCaster = false
                it.isShadowReceiver = false
            }
        }
    }

    companion object {
        /**
         * Returns false and logs a warning if Sceneform can not run, true if Sceneform can run
         * on this device.
         *
         *
         * Sceneform requires Android N on the device as well as OpenGL 3.0 capabilities.
         */
        fun checkIsSupportedDeviceOrFinish(context: Context?): Boolean {
            // Android N or later is required first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Timber.w("Sceneform requires Android N or later")
                return false
            }
            val openGlVersionString = (context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)
                ?.getDeviceConfigurationInfo()
                ?.glEsVersion
            // The reported GL ES version string is parsed as a number, so "3.2" passes and "2.0"
            // fails; a missing value also fails.
            if (openGlVersionString == null || openGlVersionString.toDouble() < MIN_OPENGL_VERSION) {
                Timber.w("Sceneform requires OpenGL ES 3.0 or later")
                return false
            }
            return true
        }

        private const val MIN_OPENGL_VERSION = 3.0

        private const val URL_PATH_NAME = "URL_PATH_NAME"

        /**
         * Builds the launch intent with the path name that onCreate reads back under
         * URL_PATH_NAME.
         */
        fun getIntent(context: Context, urlPathName: String): Intent {
            val i = Intent(context, ARActivity::class.java)
            i.putExtra(URL_PATH_NAME, urlPathName)
            return i
        }

    }
}

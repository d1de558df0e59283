// Stand-in for CameraX's ML Kit analyzer (androidx.camera:camera-mlkit-vision is not served): it
// runs each frame through the given ML Kit detectors and hands their results to the consumer on
// the given executor.
package androidx.camera.mlkit.vision

import android.graphics.Matrix
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.Executor

class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result>
) : ImageAnalysis.Analyzer {

    private var sensorToTarget: Matrix? = null

    override fun getTargetCoordinateSystem() = targetCoordinateSystem

    override fun updateTransform(matrix: Matrix?) {
        sensorToTarget = matrix
    }

    @ExperimentalGetImage
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage == null || detectors.isEmpty()) {
            image.close()
            return
        }
        val rotation = image.imageInfo.rotationDegrees
        val values = HashMap<Detector<*>, Any?>()
        val errors = HashMap<Detector<*>, Throwable>()
        var pending = detectors.size
        // All detectors are started at once and the result is delivered when the last one
        // completes, unlike CameraX's MlKitAnalyzer, which runs the detectors one after another in
        // list order.
        for (detector in detectors) {
            val matrix = sensorToTarget
            val task = if (matrix != null && targetCoordinateSystem != ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL)
                detector.process(mediaImage, rotation, matrix) else detector.process(mediaImage, rotation)
            task.addOnCompleteListener(executor) {
                if (it.isSuccessful) values[detector] = it.result else it.exception?.let { e -> errors[detector] = e }
                if (--pending == 0) {
                    image.close()
                    consumer.accept(Result(values, errors, image.imageInfo.timestamp))
                }
            }
        }
    }

    class Result(
        private val values: Map<Detector<*>, Any?>,
        private val errors: Map<Detector<*>, Throwable>,
        val timestamp: Long
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?

        fun getThrowable(detector: Detector<*>): Throwable? = errors[detector]
    }
}

// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/** Turns its node about the vertical axis with twist gestures. */
public class RotationController extends BaseTransformationController<TwistGesture> {
    public RotationController(BaseTransformableNode transformableNode, TwistGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    @Override
    protected boolean canStartTransformation(TwistGesture gesture) { return getTransformableNode().isSelected(); }

    @Override
    protected void onContinueTransformation(TwistGesture gesture) {
        Quaternion turn = Quaternion.axisAngle(Vector3.up(), -gesture.getDeltaRotationDegrees());
        getTransformableNode().setLocalRotation(Quaternion.multiply(getTransformableNode().getLocalRotation(), turn));
    }

    @Override
    protected void onEndTransformation(TwistGesture gesture) {}
}

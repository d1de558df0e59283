// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.ux;

public class TwistGesture extends BaseGesture<TwistGesture> {
    private float deltaRotationDegrees;

    public float getDeltaRotationDegrees() { return deltaRotationDegrees; }
}

// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class RayHit {
    private Vector3 point = new Vector3();

    public Vector3 getPoint() { return new Vector3(point); }

    public void setPoint(Vector3 point) { this.point = new Vector3(point); }
}

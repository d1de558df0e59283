// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.math;

public class MathHelper {
    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}

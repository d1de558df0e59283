// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.ux;

import java.util.HashSet;
import java.util.Set;

/** The pointers that gestures hold. */
public class GesturePointersUtility {
    private final Set<Integer> retained = new HashSet<>();

    public boolean isPointerIdRetained(int pointerId) { return retained.contains(pointerId); }

    public void retainPointerId(int pointerId) { retained.add(pointerId); }

    public void releasePointerId(int pointerId) { retained.remove(pointerId); }
}

// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.rendering;

import java.util.concurrent.CompletableFuture;

/** Draws the detected planes; the stand-in detects none. */
public class PlaneRenderer {
    private final CompletableFuture<Material> material = CompletableFuture.completedFuture(new Material());

    public CompletableFuture<Material> getMaterial() { return material; }
}

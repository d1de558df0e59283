// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SceneView {
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;

    public ArSceneView(Context context) { super(context); }

    public ArSceneView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setupSession(Session session) { this.session = session; }

    public Session getSession() { return session; }

    /** No camera frame reaches the stand-in. */
    public Frame getArFrame() { return null; }

    public PlaneRenderer getPlaneRenderer() { return planeRenderer; }
}

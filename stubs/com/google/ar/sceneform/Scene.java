// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.Ray;
import java.util.ArrayList;

/** The root node of a view's scene. */
public class Scene extends Node {
    private final SceneView view;
    private final Camera camera = new Camera();

    public Scene(SceneView view) { this.view = view; }

    public SceneView getView() { return view; }

    public Camera getCamera() { return camera; }

    @Override
    public Scene getScene() { return this; }

    /** Nothing is drawn, so a ray hits no node. */
    public ArrayList<HitTestResult> hitTestAll(Ray ray) { return new ArrayList<>(); }
}

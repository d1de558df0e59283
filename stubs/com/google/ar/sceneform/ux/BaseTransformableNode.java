// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;
import java.util.ArrayList;

/** A node the user can select and move with gestures. */
public abstract class BaseTransformableNode extends Node {
    private final TransformationSystem transformationSystem;
    private final ArrayList<BaseTransformationController<?>> controllers = new ArrayList<>();

    public BaseTransformableNode(TransformationSystem transformationSystem) { this.transformationSystem = transformationSystem; }

    public TransformationSystem getTransformationSystem() { return transformationSystem; }

    public void addTransformationController(BaseTransformationController<?> controller) { controllers.add(controller); }

    public boolean isSelected() { return transformationSystem != null && transformationSystem.getSelectedNode() == this; }

    public boolean select() { return transformationSystem != null && transformationSystem.selectNode(this); }

    public boolean isTransforming() {
        for (BaseTransformationController<?> controller : controllers) if (controller.isTransforming()) return true;
        return false;
    }
}

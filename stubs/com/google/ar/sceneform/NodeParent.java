// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() { return children; }

    public final void addChild(Node child) { child.setParent((Node) this); }

    public final void removeChild(Node child) { if (children.contains(child)) child.setParent(null); }
}

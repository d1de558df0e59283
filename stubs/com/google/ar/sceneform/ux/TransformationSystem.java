// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.ux;

/** The gesture recognizers of a scene and its one selected node. */
public class TransformationSystem {
    private final GesturePointersUtility pointers = new GesturePointersUtility();
    private final DragGestureRecognizer dragRecognizer = new DragGestureRecognizer(pointers);
    private final TwistGestureRecognizer twistRecognizer = new TwistGestureRecognizer(pointers);
    private SelectionVisualizer selectionVisualizer;
    private BaseTransformableNode selectedNode;

    public TransformationSystem(SelectionVisualizer selectionVisualizer) { this.selectionVisualizer = selectionVisualizer; }

    public DragGestureRecognizer getDragRecognizer() { return dragRecognizer; }

    public TwistGestureRecognizer getTwistRecognizer() { return twistRecognizer; }

    public SelectionVisualizer getSelectionVisualizer() { return selectionVisualizer; }

    public void setSelectionVisualizer(SelectionVisualizer selectionVisualizer) { this.selectionVisualizer = selectionVisualizer; }

    public BaseTransformableNode getSelectedNode() { return selectedNode; }

    public boolean selectNode(BaseTransformableNode node) {
        if (selectedNode != null && selectionVisualizer != null) selectionVisualizer.removeSelectionVisual(selectedNode);
        selectedNode = node;
        if (node != null && selectionVisualizer != null) selectionVisualizer.applySelectionVisual(node);
        return true;
    }
}

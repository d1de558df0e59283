// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform;

import android.view.MotionEvent;
import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/** A node of the scene: its pose relative to its parent (or the world), and what it shows. */
public class Node extends NodeParent {
    public interface OnTouchListener { boolean onTouch(HitTestResult hitTestResult, MotionEvent motionEvent); }

    public interface OnTapListener { void onTap(HitTestResult hitTestResult, MotionEvent motionEvent); }

    private Node parent;
    /**
     * Here enabled is only a flag; in Sceneform a disabled node and its children drop out of the
     * scene.
     */
    private boolean enabled = true;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = Quaternion.identity();
    private Renderable renderable;
    private CollisionShape collisionShape;
    /**
     * These listeners are only stored and nothing here calls them, whereas Sceneform calls them
     * when a touch or tap hits the node.
     */
    private OnTouchListener onTouchListener;
    private OnTapListener onTapListener;

    /** The parent node (the scene is the root node), or null out of a scene. */
    public final Node getParent() { return parent; }

    public void setParent(Node parent) {
        if (this.parent != null) this.parent.children.remove(this);
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    public Scene getScene() { return parent == null ? null : parent.getScene(); }

    public final boolean isDescendantOf(NodeParent ancestor) {
        for (Node p = parent; p != null; p = p.parent) {
            if (p == ancestor) return true;
        }
        return false;
    }

    public final boolean isEnabled() { return enabled; }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    public Vector3 getLocalPosition() { return new Vector3(localPosition); }

    public void setLocalPosition(Vector3 position) { localPosition = new Vector3(position); }

    public Quaternion getLocalRotation() { return localRotation; }

    public void setLocalRotation(Quaternion rotation) { localRotation = rotation.normalized(); }

    /**
     * Unlike Sceneform, no scale enters the transform: the parent's world rotation turns the local
     * position, and the parent's world position is added to it.
     */
    public Vector3 getWorldPosition() {
        Node p = getParent();
        return p == null ? getLocalPosition()
            : Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), localPosition));
    }

    public void setWorldPosition(Vector3 position) {
        Node p = getParent();
        setLocalPosition(p == null ? position : p.worldToLocalPoint(position));
    }

    public Quaternion getWorldRotation() {
        Node p = getParent();
        return p == null ? localRotation : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = getParent();
        setLocalRotation(p == null ? rotation : Quaternion.multiply(p.getWorldRotation().inverted(), rotation));
    }

    public final Vector3 getForward() { return Quaternion.rotateVector(getWorldRotation(), Vector3.forward()); }

    public final Vector3 worldToLocalPoint(Vector3 point) {
        return Quaternion.rotateVector(getWorldRotation().inverted(), Vector3.subtract(point, getWorldPosition()));
    }

    public final Vector3 worldToLocalDirection(Vector3 direction) {
        return Quaternion.rotateVector(getWorldRotation().inverted(), direction);
    }

    public Renderable getRenderable() { return renderable; }

    public void setRenderable(Renderable renderable) { this.renderable = renderable; }

    public CollisionShape getCollisionShape() { return collisionShape; }

    public void setCollisionShape(CollisionShape collisionShape) { this.collisionShape = collisionShape; }

    public void setOnTouchListener(OnTouchListener listener) { onTouchListener = listener; }

    public void setOnTapListener(OnTapListener listener) { onTapListener = listener; }
}

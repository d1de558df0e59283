// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.rendering;

public class Renderable {
    private boolean shadowCaster = true, shadowReceiver = true;
    private int renderPriority = 4;

    public boolean isShadowCaster() { return shadowCaster; }

    public void setShadowCaster(boolean shadowCaster) { this.shadowCaster = shadowCaster; }

    public boolean isShadowReceiver() { return shadowReceiver; }

    public void setShadowReceiver(boolean shadowReceiver) { this.shadowReceiver = shadowReceiver; }

    public int getRenderPriority() { return renderPriority; }

    public void setRenderPriority(int renderPriority) { this.renderPriority = renderPriority; }
}

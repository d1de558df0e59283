// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.ArSceneView;

/** The AR view with its scene; without ARCore no plane is found, so no plane is ever tapped. */
public class ArFragment extends Fragment {
    public interface OnTapArPlaneListener { void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent); }

    private ArSceneView arSceneView;
    private final TransformationSystem transformationSystem = new TransformationSystem(null);
    private OnTapArPlaneListener onTapArPlaneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        return arSceneView;
    }

    public ArSceneView getArSceneView() { return arSceneView; }

    public TransformationSystem getTransformationSystem() { return transformationSystem; }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) { onTapArPlaneListener = listener; }
}

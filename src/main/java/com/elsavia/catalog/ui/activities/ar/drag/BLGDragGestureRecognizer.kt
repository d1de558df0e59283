/*
 * Creates a Sceneform DragGesture for each new touch pointer that no other gesture already holds.
 * Each gesture is added to the base recognizer's gestures list, built from the hit test and motion
 * event that started it.
 */
package com.elsavia.catalog.ui.activities.ar.drag

import android.view.MotionEvent

import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.ux.BaseGestureRecognizer
import com.google.ar.sceneform.ux.DragGesture
import com.google.ar.sceneform.ux.DragGesture as DragListener
import com.google.ar.sceneform.ux.GesturePointersUtility

class BLGDragGestureRecognizer(gesturePointersUtility: GesturePointersUtility) :
    BaseGestureRecognizer<DragListener?>(gesturePointersUtility) {

    /** Listener to be notified when a drag gesture starts.  */
    interface OnGestureStartedListener : BaseGestureRecognizer.OnGestureStartedListener<DragGesture?>

    override fun tryCreateGestures(hitTestResult: HitTestResult, motionEvent: MotionEvent) {
        val action = motionEvent.actionMasked

        // Get the pointer that is down. Checks if it is already used.
        val pointerId = motionEvent.getPointerId(motionEvent.actionIndex)
        /**
         * Only a first finger or an extra finger going down can start a drag; moves and lifts
         * create nothing.
         */
        if (action == MotionEvent.ACTION_DOWN
            || action == MotionEvent.ACTION_POINTER_DOWN
        ) {
            // A retained pointer already belongs to a gesture, so it is not given a second one.
            if (!gesturePointersUtility.isPointerIdRetained(pointerId)) {
                gestures.add(DragListener(gesturePointersUtility, hitTestResult, motionEvent))
            }
        }
    }
}

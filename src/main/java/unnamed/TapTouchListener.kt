/*
 * Passes every touch event to the gesture detector but always returns false, leaving the event
 * unconsumed for the view.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class TapTouchListener(private val tapGestureDetector: GestureDetector) : View.OnTouchListener {
	override fun onTouch(view: View?, motionEvent: MotionEvent) = tapGestureDetector.onTouchEvent(motionEvent).let { false }
}

/*
 * Pops the canvas save stack back to saveCount, undoing later save calls.
 */
package unnamed

import android.graphics.Canvas

fun restoreCanvas(tag: Int, canvas: Canvas, saveCount: Int, previousSaveCount: Int) {
    canvas.restoreToCount(saveCount)
}

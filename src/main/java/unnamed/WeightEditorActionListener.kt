package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog

import java.math.BigDecimal

/** Submits the typed weight to the dialog when the IME "done" action is pressed. */
class WeightEditorActionListener(private val dialog: QuantityPickerDialog) : TextView.OnEditorActionListener {
    /**
     * Returning true marks the action as consumed; any other action id returns false so the
     * default editor handling still runs.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A missing view or an unparsable number leaves the action unhandled.
            runCatching {
                // An empty field makes BigDecimal throw, so no value is emitted and false is
                // returned.
                dialog.view!!.findViewById<TextInputEditText>(R.id.weightEditText).text.let {
                    dialog.quantitySubject.onNext(BigDecimal(it.toString()))
                    true
                }
            }.getOrDefault(false)
        } else false
    }
}

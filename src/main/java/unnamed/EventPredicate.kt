/*
 * Groups three stream filters in one Predicate class, picked by a type code. The companion holds
 * one shared instance for each code, and each test casts its input to the type that code expects.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.mc.common.rxjava2.PermissionSubject
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Timed

class EventPredicate(private val type: Int) : Predicate<Any> {

    override fun test(param: Any): Boolean {
        return when(type) {
            0 -> (param as PermissionSubject.StatusPermissions).status == PermissionSubject.PermissionStatus.COMPLETED
            1 -> (param as TextViewEditorActionEvent).actionId() == EditorInfo.IME_ACTION_DONE
            else -> (param as Timed<*>).time() < 2000L
        }
    }

    companion object {
        val permissionCompleted = EventPredicate(0)
        val imeActionDone = EventPredicate(1)
        /**
         * Lets through only Timed items whose time is below 2000, in whatever unit the Timed
         * carries.
         */
        val shortInterval = EventPredicate(2)
    }
}

/*
 * An RxJava Function whose constructor code selects one of seven conversions of an emitted value
 * into result wrappers. The companion keeps one shared instance per code. Each branch casts the
 * input to the type it expects, so a mismatched value throws ClassCastException.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Function
import java.math.BigDecimal

class McResultMapper(private val kind:Int):Function<Any, Any>{
    /**
     * Codes above 6 or below 0 fall to else and act like code 6.
     */
    override fun apply(value:Any) = when(kind){
        6->Unit.toMcSuccess()
        5->value as TextViewEditorActionEvent
        4->Nullable(value as BigDecimal).toMcSuccess()
        3->(value as Throwable).toMcError()
        2->McViewStateResult<Any>(null, value as Throwable)
        // Denials are listed in this order: not-required ones flagged (false, false), then
        // permanently denied required ones (true, true), then required ones needing rationale
        // (true, false).
        1->(value as PermissionSubject.StatusPermissions).let{McResult(Permissions(it.requested, it.granted.map{name -> Permission.Granted(name)}, (it.notRequiredDenied.map{name -> Permission.Denied(name, false, false)} + it.requiredPermanentlyDenied.map{name -> Permission.Denied(name, true, true)}) + it.requiredDeniedShowRationale.map{name -> Permission.Denied(name, true, false)}))}
        0->(value as Throwable).toMcError()
        else->Unit.toMcSuccess()
    }

    companion object {
        val errorToMcError = McResultMapper(0)
        val permissionsMapper = McResultMapper(1)
        val errorToViewState = McResultMapper(2)
        val errorToMcErrorStrict = McResultMapper(3)
        val decimalToMcSuccess = McResultMapper(4)
        val editorActionEventPassThrough = McResultMapper(5)
        val unitToMcSuccess = McResultMapper(6)
    }
}

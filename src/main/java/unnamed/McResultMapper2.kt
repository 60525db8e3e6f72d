/*
 * One Rx Function class picks among eight unrelated mappings by an integer kind, and the companion
 * object holds one shared instance per kind. Kinds 0 to 2 turn a Throwable into an McResult error.
 * Kind 3 derives an optional sales-point label, 4 picks the highest variation, 5 checks an email
 * and 6 passes an editor action event through. Any other kind expects Unit and returns a Unit
 * success. Each input is cast unchecked, so callers must pass the type that the kind expects.
 */
package unnamed

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.SalesPointInfoForCart
import com.torvifen.mc.model.mc.Variation
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess

import io.reactivex.functions.Function

class McResultMapper2(@JvmField val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(data: Any): Any {
        when (kind) {
            0 -> return (data as Throwable).toMcError()
            1 -> return (data as Throwable).toMcError()
            2 -> return (data as Throwable).toMcError()
            3 -> {
                val salesPoints = data as List<SalesPointInfoForCart>
                // The label is built before the rule is checked, so first throws
                // NoSuchElementException whenever no point has buyFrom set, even if the result
                // would be null.
                val label = "${salesPoints.first { it.buyFrom }.name};${salesPoints.first { it.buyFrom }.city}"
                // The label is given only when every point is a marketplace, or when
                // more than one mobile-commerce point is among them
                val result = if (salesPoints.all { it.licenseType == LicenseType.MARKETPLACE }) {
                    label
                } else if (salesPoints.filter {
                        it.licenseType == LicenseType.MOBILE_COMMERCE || it.licenseType == LicenseType.MARKETPLACE
                    }.size > 1 && salesPoints.count { it.licenseType == LicenseType.MOBILE_COMMERCE } > 1
                ) {
                    label
                } else {
                    null
                }
                return result.toMcSuccess()
            }
            4 -> {
                val variations = data as List<VariationDb>
                // Entries with a null variation are dropped, and maxByOrNull yields null on an
                // empty list, so the success then carries Nullable(null).
                val highest = variations
                    .mapNotNull { db -> db.variation?.let { Variation(db.type, it) } }
                    .maxByOrNull { it.variation }
                return Nullable(highest).toMcSuccess()
            }
            // This returns the plain Boolean from isValidEmail, not an McResult.
            5 -> return (data as CharSequence).isValidEmail()
            6 -> return data as TextViewEditorActionEvent
            else -> {
                // The cast only checks that the input is Unit; the output does not depend on it.
                data as Unit
                return Unit.toMcSuccess()
            }
        }
    }

    companion object {
        @JvmField val toMcErrorFirst = McResultMapper2(0)
        @JvmField val toMcErrorSecond = McResultMapper2(1)
        @JvmField val toMcErrorThird = McResultMapper2(2)
        @JvmField val validateCartLicenses = McResultMapper2(3)
        @JvmField val maxVariation = McResultMapper2(4)
        @JvmField val emailValidator = McResultMapper2(5)
        @JvmField val editorActionPassthrough = McResultMapper2(6)
        @JvmField val unitToSuccess = McResultMapper2(7)
    }
}

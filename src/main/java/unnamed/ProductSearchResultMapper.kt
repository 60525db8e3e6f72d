/*
 * A Function whose constructor code selects how an emitted value becomes a result, with one
 * companion instance per code from 0 to 6. Codes 0, 1 and 3 all turn a Throwable into an error,
 * and out-of-range codes act like 6.
 */
package unnamed

import com.torvifen.mc.model.local.ProductSearchDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class ProductSearchResultMapper(private val kind:Int):Function<Any, Any>{
    override fun apply(value:Any) = when(kind){
        6->Unit.toMcSuccess()
        5->McResult(value)
        // Keeps only each entry's text, in list order.
        4->(value as List<ProductSearchDb>).map{it.text}.toMcSuccess()
        3->(value as Throwable).toMcError()
        // Folds with the error handler first, then the success handler.
        2->(value as McResult<Any>).fold(ResultFoldError, ResultFoldSuccess)
        1->(value as Throwable).toMcError()
        0->(value as Throwable).toMcError()
        else->Unit.toMcSuccess()
    }

    companion object {
        val errorToMcErrorA = ProductSearchResultMapper(0)
        val errorToMcErrorB = ProductSearchResultMapper(1)
        val resultFold = ProductSearchResultMapper(2)
        val errorToMcErrorC = ProductSearchResultMapper(3)
        val productSearchTextList = ProductSearchResultMapper(4)
        val resultWrap = ProductSearchResultMapper(5)
        val unitToMcSuccessB = ProductSearchResultMapper(6)
    }
}

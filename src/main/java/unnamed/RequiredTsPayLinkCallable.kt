/*
 * When called, reads the payment link URL from the result, passes it through requiredField under a
 * readable name and returns it inside an McResult.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.result.McResult

import java.util.concurrent.Callable

class RequiredTsPayLinkCallable(
    private val linkResult: TsPayLinkToSaveUrlResult
) : Callable<McResult<String>> {

    override fun call(): McResult<String> {
        val url = linkResult.tspayLinkToSaveUrl.requiredField("TsPay Link To Save Url")
        return McResult(url)
    }
}

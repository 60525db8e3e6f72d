/*
 * Chooses the proxies to try for a URL. An explicit proxy is returned alone. Otherwise the
 * address's proxy selector is asked for the URL's URI. A URI without a host, a null selector
 * result, or an empty list each fall back to a single NO_PROXY entry.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.Address
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

class ProxyListProvider (
    private val address: Address,
    private val proxy: Proxy?,
    private val url: HttpUrl
) : () -> List<Proxy> {

    override fun invoke(): List<Proxy> {
        return when {
            proxy != null -> listOf(proxy)
            else -> {
                val uri = url.toUri()
                when(uri.host) {
                    null -> immutableListOf(Proxy.NO_PROXY)
                    else -> address.proxySelector.select(uri)?.run {
                        when {
                            isEmpty() -> immutableListOf(Proxy.NO_PROXY)
                            else -> toImmutableList()
                        }
                    } ?: immutableListOf(Proxy.NO_PROXY)
                }
            }
        }
    }
}

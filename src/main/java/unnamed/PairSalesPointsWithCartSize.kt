/*
 * Pairs a sales points list with a cart size, unchanged, as a two-argument function object.
 */
package unnamed

import java.math.BigDecimal

object PairSalesPointsWithCartSize : (List<*>, BigDecimal) -> Pair<List<*>, BigDecimal> {

    override operator fun invoke(
        salesPointsCfg: List<*>,
        cartSize: BigDecimal
    ) = salesPointsCfg to cartSize
}

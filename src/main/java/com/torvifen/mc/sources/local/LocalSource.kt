package com.torvifen.mc.sources.local

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The local sources under the names repositories read them by (`local.configuration`,
 * `database.content`, ...). The constructor is internal because CartLocalSource is.
 */
@Reusable
class LocalSource @Inject internal constructor(
    configurationLocalSource: ConfigurationLocalSource,
    cartLocalSource: CartLocalSource,
    productsLocalSource: ProductsLocalSource,
    variationLocalSource: VariationLocalSource,
    contentLocalSource: ContentLocalSource,
    pendingOrderPayedLocalSource: PendingOrderPayedLocalSource
) {
    /**
     * Each property is the injected source as given. Repositories read through these names, so
     * renaming one changes every reader.
     */
    val configuration: ConfigurationLocalSource = configurationLocalSource

    /**
     * This is internal because CartLocalSource is internal, and a public property cannot expose an
     * internal type.
     */
    internal val cart: CartLocalSource = cartLocalSource

    val products: ProductsLocalSource = productsLocalSource

    val variation: VariationLocalSource = variationLocalSource

    val content: ContentLocalSource = contentLocalSource

    val pendingOrderPayed: PendingOrderPayedLocalSource = pendingOrderPayedLocalSource

    /** Same as configuration.getIdFidelityIdentifierNullable(), for callers holding the LocalSource. */
    fun getIdFidelityIdentifierNullable(): Observable<McResult<Nullable<Long>>> =
        configuration.getIdFidelityIdentifierNullable()
}

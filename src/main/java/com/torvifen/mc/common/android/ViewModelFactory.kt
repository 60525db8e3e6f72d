package com.torvifen.mc.common.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Makes every view model of the app from the component's map of view model classes to providers,
 * so a screen's view model gets its repositories injected. A new instance on every call: the
 * ViewModelProvider that calls this keeps it for its owner.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class. A view model bound under a supertype isn't found, and
        // an unbound one fails at once.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("No view model bound for ${modelClass.name}")
        // The provider sits under modelClass as its key, so what it gives is a T.
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}

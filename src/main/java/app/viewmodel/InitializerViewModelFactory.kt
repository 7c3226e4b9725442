/*
 * Creates view models from a fixed set of initializers. It picks the first initializer whose clazz
 * equals the requested class and runs it with the given extras. If nothing matches or the
 * initializer yields null, it throws IllegalArgumentException naming that class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        val viewModel = modelClass.kotlin
        var viewModelInstance: Any? = null
        // If two initializers share a class, only the first is ever used.
        initializers.firstOrNull {
            it.clazz == viewModel
        }?.initializer?.let { initializer ->
            viewModelInstance = initializer(extras)
        }
        return viewModelInstance as T? ?: throw IllegalArgumentException(
            "No initializer set for given class ${viewModel.qualifiedName}"
        )
    }
}

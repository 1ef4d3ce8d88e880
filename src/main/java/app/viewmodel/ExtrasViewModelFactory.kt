/*
 * ParameterHolder that starts from a copy of the values in the provider's holder, or from an empty
 * list when the provider or holder is null. It resolves SavedStateHandle from the given
 * CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.parameter.ParameterHolder
import kotlin.reflect.KClass

class ExtrasViewModelFactory(
    parameterProvider: (() -> ParameterHolder?)?,
    private val extras: CreationExtras,
) : ParameterHolder(parameterProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    /**
     * The cast to T is unchecked, so callers must request a T that matches clazz. Every class
     * other than SavedStateHandle goes to ParameterHolder's resolve.
     */
    override fun <T> resolve(clazz: KClass<*>): T {
        @Suppress("UNCHECKED_CAST")
        return when (clazz) {
            SavedStateHandle::class -> extras.createSavedStateHandle() as T
            else -> super.resolve(clazz)
        }
    }
}

package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module HiltWrapper_CoreModule for SingletonComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dortalor.global.core.HiltWrapper_CoreModule")
public class _com_dortalor_global_core_HiltWrapper_CoreModule {
}

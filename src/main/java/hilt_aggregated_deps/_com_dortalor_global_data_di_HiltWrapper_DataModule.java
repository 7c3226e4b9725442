package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module HiltWrapper_DataModule for SingletonComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dortalor.global.data.di.HiltWrapper_DataModule")
public class _com_dortalor_global_data_di_HiltWrapper_DataModule {
}

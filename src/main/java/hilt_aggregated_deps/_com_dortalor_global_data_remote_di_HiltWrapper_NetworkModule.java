package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module HiltWrapper_NetworkModule for SingletonComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dortalor.global.data.remote.di.HiltWrapper_NetworkModule")
public class _com_dortalor_global_data_remote_di_HiltWrapper_NetworkModule {
}

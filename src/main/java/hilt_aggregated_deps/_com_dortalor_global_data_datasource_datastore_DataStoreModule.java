package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module DataStoreModule for SingletonComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dortalor.global.data.datasource.datastore.DataStoreModule")
public class _com_dortalor_global_data_datasource_datastore_DataStoreModule {
}

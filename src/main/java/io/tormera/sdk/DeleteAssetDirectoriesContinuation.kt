/*
 * Runs CoroutineBuilders.deleteAssetDirectories with both arguments null and returns its result.
 */
package io.tormera.sdk

import core.CoroutineBuilders

internal class DeleteAssetDirectoriesContinuation
{
		suspend fun execute() = CoroutineBuilders.deleteAssetDirectories(null, null)
}

// Stand-in for the Moloco SDK (not served by any registry): its init service and initialization repository,
// holding what they are given.
package com.moloco.sdk.internal.services.init

class InitServiceImpl(val initializationRepository: Any)
class InitializationRepositoryImpl(val contextService: Any, val deviceInfoService: Any, val userTrackerService: Any, val httpClient: Any)

// Stand-in for the Unity Ads SDK (not served by any registry): the types of com.unity3d.ads.core.data.repository that the
// service providers in com.unity3d.services.core.di name. Each class takes the dependencies that its
// provider resolves from the ServicesRegistry, in the order given, and holds them; no Unity behaviour.
package com.unity3d.ads.core.data.repository

interface AdRepository
class AndroidMediationRepository(vararg val dependencies: Any?) : MediationRepository
class AndroidOpenMeasurementRepository(vararg val dependencies: Any?) : OpenMeasurementRepository
class AndroidSessionRepository(vararg val dependencies: Any?) : SessionRepository
interface CacheRepository
interface CampaignRepository
interface DeveloperConsentRepository
interface DeviceInfoRepository
interface DiagnosticEventRepository
interface MediationRepository
interface OpenMeasurementRepository
interface OperativeEventRepository
interface SessionRepository
interface TcfRepository

// Stand-in for the Unity Ads SDK (not served by any registry): the types of com.unity3d.ads.core.domain that the
// service providers in com.unity3d.services.core.di name. Each class takes the dependencies that its
// provider resolves from the ServicesRegistry, in the order given, and holds them; no Unity behaviour.
package com.unity3d.ads.core.domain

/**
 * Each class keeps whatever arguments it is given, in any number, in its dependencies array and
 * declares nothing else, and every interface here is empty, so a provider that resolves one of
 * these types gets an object it can hold or pass on but cannot call any use-case method on; seven
 * classes, GetCachedAsset and LegacyShowUseCase among them, implement no interface at all.
 */
class AndroidBoldExperimentHandler(vararg val dependencies: Any?) : BoldExperimentHandler
class AndroidBuildHeaderBiddingToken(vararg val dependencies: Any?) : BuildHeaderBiddingToken
class AndroidExecuteAdViewerRequest(vararg val dependencies: Any?) : ExecuteAdViewerRequest
class AndroidGetInitializationCompletedRequest(vararg val dependencies: Any?) : GetInitializationCompletedRequest
class AndroidGetInitializationData(vararg val dependencies: Any?) : GetInitializationData
class AndroidGetInitializationRequest(vararg val dependencies: Any?) : GetInitializationRequest
class AndroidGetLimitedSessionToken(vararg val dependencies: Any?) : GetLimitedSessionToken
class AndroidGetOpenGLRendererInfo(vararg val dependencies: Any?) : GetOpenGLRendererInfo
class AndroidGetUniversalRequestForPayLoad(vararg val dependencies: Any?) : GetUniversalRequestForPayLoad
class AndroidGetUniversalRequestSharedData(vararg val dependencies: Any?) : GetUniversalRequestSharedData
class AndroidGetWebViewContainerUseCase(vararg val dependencies: Any?)
class AndroidHandleGatewayInitializationResponse(vararg val dependencies: Any?) : HandleGatewayInitializationResponse
class AndroidHandleGatewayUniversalResponse(vararg val dependencies: Any?) : HandleGatewayUniversalResponse
class AndroidHandleOpenUrl(vararg val dependencies: Any?) : HandleOpenUrl
class AndroidInitializeBoldSDK(vararg val dependencies: Any?) : InitializeBoldSDK
class AndroidLoad(vararg val dependencies: Any?) : Load
class AndroidRefresh(vararg val dependencies: Any?) : Refresh
class AndroidSendDiagnosticEvent(vararg val dependencies: Any?) : SendDiagnosticEvent
class AndroidSendWebViewClientErrorDiagnostics(vararg val dependencies: Any?) : SendWebViewClientErrorDiagnostics
class AndroidShow(vararg val dependencies: Any?) : Show
class AndroidTriggerInitializationCompletedRequest(vararg val dependencies: Any?) : TriggerInitializationCompletedRequest
interface AwaitInitialization
interface BoldExperimentHandler
interface BuildHeaderBiddingToken
interface CacheFile
interface ClearCache
class CommonAwaitInitialization(vararg val dependencies: Any?) : AwaitInitialization
class CommonCacheFile(vararg val dependencies: Any?) : CacheFile
class CommonClearCache(vararg val dependencies: Any?) : ClearCache
class CommonGetAdObject(vararg val dependencies: Any?) : GetAdObject
class CommonGetHeaderBiddingToken(vararg val dependencies: Any?) : GetHeaderBiddingToken
class CommonGetWebViewBridgeUseCase(vararg val dependencies: Any?) : GetWebViewBridgeUseCase
interface ExecuteAdViewerRequest
interface GetAdDataRefreshRequest
interface GetAdObject
interface GetAdPlayerConfigRequest
interface GetAdRequest
interface GetByteStringId
class GetCachedAsset(vararg val dependencies: Any?)
interface GetClientInfo
interface GetHeaderBiddingToken
class GetInitRequestPolicy(vararg val dependencies: Any?) : GetRequestPolicy
interface GetInitializationCompletedRequest
interface GetInitializationData
interface GetInitializationRequest
interface GetInitializationRequestPayload
interface GetInitializationState
class GetLatestWebViewConfiguration(vararg val dependencies: Any?)
interface GetLimitedSessionToken
interface GetOpenGLRendererInfo
class GetOperativeEventRequestPolicy(vararg val dependencies: Any?) : GetRequestPolicy
class GetOtherRequestPolicy(vararg val dependencies: Any?) : GetRequestPolicy
class GetPrivacyUpdateRequest(vararg val dependencies: Any?)
interface GetRequestPolicy
interface GetSharedDataTimestamps
interface GetUniversalRequestForPayLoad
interface GetUniversalRequestSharedData
interface GetWebViewBridgeUseCase
interface HandleGatewayAdResponse
interface HandleGatewayInitializationResponse
interface HandleGatewayUniversalResponse
interface HandleOpenUrl
interface InitializeBoldSDK
class LegacyShowUseCase(vararg val dependencies: Any?)
interface Load
interface Refresh
interface SendDiagnosticEvent
class SendPrivacyUpdateRequest(vararg val dependencies: Any?)
interface SendWebViewClientErrorDiagnostics
interface Show
interface TriggerInitializationCompletedRequest
class TriggerInitializeListener(vararg val dependencies: Any?)

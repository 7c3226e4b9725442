// Stand-in for the Unity Ads SDK (not served by any registry): the types of com.unity3d.ads.core.domain.events that the
// service providers in com.unity3d.services.core.di name. Each class takes the dependencies that its
// provider resolves from the ServicesRegistry, in the order given, and holds them; no Unity behaviour.
package com.unity3d.ads.core.domain.events

class AndroidGetTransactionData(vararg val dependencies: Any?) : GetTransactionData
class CommonGetTransactionRequest(vararg val dependencies: Any?) : GetTransactionRequest
class DiagnosticEventObserver(vararg val dependencies: Any?)
class EventObservers(vararg val dependencies: Any?)
interface GetDiagnosticEventBatchRequest
class GetDiagnosticEventRequest(vararg val dependencies: Any?)
class GetOperativeEventApi(vararg val dependencies: Any?)
class GetOperativeEventRequest(vararg val dependencies: Any?)
interface GetTransactionData
interface GetTransactionRequest
interface OperativeEventObserver
interface TransactionEventObserver

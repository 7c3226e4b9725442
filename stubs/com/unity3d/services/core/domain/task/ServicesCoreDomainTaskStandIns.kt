// Stand-in for the Unity Ads SDK (not served by any registry): the types of com.unity3d.services.core.domain.task that the
// service providers in com.unity3d.services.core.di name. Each class takes the dependencies that its
// provider resolves from the ServicesRegistry, in the order given, and holds them; no Unity behaviour.
package com.unity3d.services.core.domain.task

class InitializeStateComplete(vararg val dependencies: Any?)
class InitializeStateConfig(vararg val dependencies: Any?)
class InitializeStateConfigWithLoader(vararg val dependencies: Any?)
class InitializeStateCreate(vararg val dependencies: Any?)
class InitializeStateError(vararg val dependencies: Any?)
class InitializeStateLoadCache(vararg val dependencies: Any?)
class InitializeStateLoadWeb(vararg val dependencies: Any?)
interface InitializeStateNetworkError
class InitializeStateReset(vararg val dependencies: Any?)

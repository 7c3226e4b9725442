// Stand-in for the Unity Ads SDK (not served by any registry): the types of com.unity3d.services.core.network.core that the
// service providers in com.unity3d.services.core.di name. Each class takes the dependencies that its
// provider resolves from the ServicesRegistry, in the order given, and holds them; no Unity behaviour.
package com.unity3d.services.core.network.core

interface HttpClient

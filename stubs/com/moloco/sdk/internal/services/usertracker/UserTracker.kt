// Stand-in for the Moloco SDK (not served by any registry): its user tracker, holding its preference store.
package com.moloco.sdk.internal.services.usertracker

class UserTracker(val preferenceStore: Any)

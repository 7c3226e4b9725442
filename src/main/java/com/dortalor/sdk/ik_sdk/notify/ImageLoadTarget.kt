/*
 * Glide bitmap target that completes a notification once its image download ends. Success passes
 * the bitmap to IkmCoreFMService.showNotification, and failure makes the same call with no image,
 * so a failed download still shows the notification.
 */
package com.dortalor.sdk.ik_sdk.notify

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.dortalor.sdk.ik_sdk.startup.launchJob

class ImageLoadTarget(
    private val service: IkmCoreFMService,
    private val map: Map<String, String?>,
    private val bundle: Bundle?,
) : CustomTarget<Bitmap>() {

    /**
     * Nothing is released here because this target keeps no reference to the bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The image could not be loaded, so the notification is shown without it
        service.scope.launchJob {
            IkmCoreFMService.showNotification(service, map, null, bundle)
        }
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        service.scope.launchJob {
            IkmCoreFMService.showNotification(service, map, resource, bundle)
        }
    }
}

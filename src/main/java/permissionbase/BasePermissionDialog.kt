package permissionbase

import com.permissionx.guolindev.dialog.RationaleDialogFragment

/**
 * Base of the app's permission dialogs, shown by PermissionX before it asks again (explain
 * reason) or sends the user to the settings (forward to settings).
 */
abstract class BasePermissionDialog : RationaleDialogFragment()

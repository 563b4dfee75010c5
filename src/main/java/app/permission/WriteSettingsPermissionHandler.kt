/*
 * Handles WRITE_SETTINGS as one step in a chain of handlers that share a PermissionRequest. The
 * permission is marked granted when Settings.System.canWrite allows it or the API level is below
 * 23. If it is still blocked and a callback exists, a rationale is shown; otherwise the chain
 * continues through proceed(). openSettings attaches the request and this handler to the fragment
 * before launching the system write-settings screen.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 系统写设置权限处理器。
 * 检查 WRITE_SETTINGS 权限，如果未授予则跳转系统设置页面。
 */
class WriteSettingsPermissionHandler(request: PermissionRequest) : PermissionHandler(request) {

    override fun checkAndRequest() {
        if (request.pendingPermissions.contains(Manifest.permission.WRITE_SETTINGS)) {
            // Settings.System.canWrite exists only from API 23 (M), so older versions skip the
            // check and grant the permission directly.
            if (request.sdkVersion() >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(request.context())) {
                    // The rationale is shown only when a forward or rationale callback is set. Without
                    // either, the chain moves on and WRITE_SETTINGS stays pending.
                    if (request.forwardCallback != null || request.rationaleCallback != null) {
                        val permissions = listOf(Manifest.permission.WRITE_SETTINGS)
                        val forwardCallback = request.forwardCallback
                        if (forwardCallback != null) {
                            // The forward callback is preferred over the rationale callback when
                            // both are set.
                            forwardCallback.showRationale(rationaleScope, permissions, true)
                        } else {
                            // The !! holds because the surrounding condition guarantees
                            // rationaleCallback is non-null when forwardCallback is null.
                            request.rationaleCallback!!.showRationale(rationaleScope, permissions)
                        }
                    } else {
                        proceed()
                    }
                } else {
                    // The request's sets are updated before proceed(), so later handlers see
                    // WRITE_SETTINGS as granted.
                    request.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
                    request.pendingPermissions.remove(Manifest.permission.WRITE_SETTINGS)
                    proceed()
                }
            } else {
                request.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
                request.pendingPermissions.remove(Manifest.permission.WRITE_SETTINGS)
                proceed()
            }
        } else {
            proceed()
        }
    }

    /**
     * 打开系统写设置权限设置页面。
     */
    override fun openSettings(permissions: List<String>) {
        val frag = request.fragment()
        frag.request = request
        frag.handler = this
        // Checks again at open time and skips the settings screen if writing is already allowed.
        if (!Settings.System.canWrite(frag.context)) {
            // The package: URI opens the write-settings screen at this app's own entry.
            frag.writeSettingsLauncher.launch(Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:${frag.requireActivity().packageName}")
            ))
        } else {
            frag.onWriteSettingsGranted()
        }
    }
}

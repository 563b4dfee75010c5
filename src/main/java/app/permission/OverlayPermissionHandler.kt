/*
 * Handles SYSTEM_ALERT_WINDOW as one step in a chain of handlers that share a PermissionRequest.
 * checkAndRequest marks the permission granted, hands it to a rationale callback, or passes
 * control on through proceed(). openSettings attaches the request and this handler to the
 * request's fragment. It then opens the system overlay screen, or calls onOverlayGranted at once
 * when the permission is already held.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限处理器。
 * 检查 SYSTEM_ALERT_WINDOW 权限，如果未授予则跳转系统设置页面。
 */
class OverlayPermissionHandler(request: PermissionRequest) : PermissionHandler(request) {

    override fun checkAndRequest() {
        // 检查悬浮窗权限是否在待处理列表中
        if (request.pendingPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            // Settings.canDrawOverlays exists only from API 23 (M), so older versions skip the
            // check and treat the permission as granted.
            if (request.sdkVersion() >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(request.context())) {
                    // The rationale is shown only when a forward or rationale callback is set. Without
                    // either, the chain moves on and the permission stays pending.
                    if (request.forwardCallback != null || request.rationaleCallback != null) {
                        val permissions = listOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        val forwardCallback = request.forwardCallback
                        if (forwardCallback != null) {
                            // When both callbacks are set, the forward callback wins and the
                            // rationale callback is not called.
                            forwardCallback.showRationale(rationaleScope, permissions, true)
                        } else {
                            // The !! holds because the enclosing check guarantees
                            // rationaleCallback is non-null when forwardCallback is null.
                            request.rationaleCallback!!.showRationale(rationaleScope, permissions)
                        }
                    } else {
                        proceed()
                    }
                } else {
                    // The granted and pending sets are updated before proceed(), so later handlers
                    // in the chain see the new state.
                    request.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    request.pendingPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    proceed()
                }
            } else {
                // 低版本直接授予
                request.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                request.pendingPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
                proceed()
            }
        } else {
            proceed()
        }
    }

    /**
     * 打开悬浮窗权限设置页面。
     */
    override fun openSettings(permissions: List<String>) {
        val frag = request.fragment()
        frag.request = request
        frag.handler = this
        // Checks again at open time, because the permission may have been granted since
        // checkAndRequest ran.
        if (!Settings.canDrawOverlays(frag.context)) {
            // The package: URI opens the settings screen at this app's own entry.
            frag.overlayLauncher.launch(Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${frag.requireActivity().packageName}")
            ))
        } else {
            frag.onOverlayGranted()
        }
    }
}

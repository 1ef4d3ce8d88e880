/*
 * Permission handling contract: requestPermission takes the action to run when the permission is
 * granted, and onDenied reports a refusal.
 */
package app.ad.loader

interface PermissionCallback {
    fun requestPermission(onGranted: () -> Unit)
    fun onDenied()
}

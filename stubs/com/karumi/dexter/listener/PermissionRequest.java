// Stand-in for Dexter (com.karumi:dexter): one permission being checked.
package com.karumi.dexter.listener;

/**
 * Empty here; Dexter's carries the permission name.
 */
public final class PermissionRequest {
}

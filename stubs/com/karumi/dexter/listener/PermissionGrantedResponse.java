// Stand-in for Dexter (com.karumi:dexter): a permission the host has granted.
package com.karumi.dexter.listener;

/**
 * Empty here; Dexter's carries the permission name.
 */
public final class PermissionGrantedResponse {
}

// Stand-in for Dexter (com.karumi:dexter): lets a rationale listener go on with the permission request.
package com.karumi.dexter;

/**
 * Dexter's token also has cancelPermissionRequest, which this stub lacks.
 */
public interface PermissionToken {
    void continuePermissionRequest();
}

// Stand-in for Dexter (com.karumi:dexter): the outcome of checking several permissions.
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import java.util.ArrayList;
import java.util.List;

public final class MultiplePermissionsReport {

    /**
     * Public lists here; Dexter exposes them through getters such as
     * getGrantedPermissionResponses.
     */
    public final List<PermissionGrantedResponse> granted = new ArrayList<>();
    public final List<PermissionDeniedResponse> denied = new ArrayList<>();
}

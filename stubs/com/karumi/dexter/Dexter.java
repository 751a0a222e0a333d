// Stand-in for Dexter (com.karumi:dexter): checks the permissions against what the host granted (Context.checkSelfPermission) and tells the listener; no request dialog is shown.
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Dexter {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private PermissionListener singleListener;
    private MultiplePermissionsListener multiListener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        this.singleListener = listener;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.multiListener = listener;
        return this;
    }

    public void check() {
        MultiplePermissionsReport report = new MultiplePermissionsReport();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                report.granted.add(new PermissionGrantedResponse());
            } else {
                report.denied.add(new PermissionDeniedResponse());
            }
        }
        // Every permission is reported to the single listener in this stub, and no rationale
        // callback is ever made, while Dexter asks the user for denied permissions and may call
        // onPermissionRationaleShouldBeShown first.
        if (singleListener != null) {
            for (PermissionGrantedResponse response : report.granted) {
                singleListener.onPermissionGranted(response);
            }
            for (PermissionDeniedResponse response : report.denied) {
                singleListener.onPermissionDenied(response);
            }
        }
        if (multiListener != null) {
            multiListener.onPermissionsChecked(report);
        }
    }
}

/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the registry does not serve.
 * Runtime permissions are asked of the Android permission system through the caller's fragment,
 * and the answers come back as RxJava 2 observables.
 * The answer for one permission, or for several combined (names joined by ", ", granted only if
 * all are, rationale if any wants one).
 */
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    static Permission combine(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean all = true;
        boolean rationale = false;
        for (Permission p : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(p.name);
            all &= p.granted;
            rationale |= p.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), all, rationale);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}

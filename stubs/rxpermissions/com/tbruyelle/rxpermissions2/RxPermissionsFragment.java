/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the registry does not serve.
 * Runtime permissions are asked of the Android permission system through the caller's fragment,
 * and the answers come back as RxJava 2 observables.
 * A fragment without a view, added under the caller's fragment, that asks for permissions and
 * hands each answer to the subject waiting for it.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;
    private final Map<String, ReplaySubject<Permission>> waiting = new HashMap<>();

    ReplaySubject<Permission> subjectFor(String permission) {
        ReplaySubject<Permission> subject = waiting.get(permission);
        if (subject == null) {
            subject = ReplaySubject.create();
            waiting.put(permission, subject);
        }
        return subject;
    }

    boolean isWaiting(String permission) {
        return waiting.containsKey(permission);
    }

    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = waiting.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}

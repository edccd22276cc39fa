/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the registry does not serve.
 * Runtime permissions are asked of the Android permission system through the caller's fragment,
 * and the answers come back as RxJava 2 observables.
 * A permission already held answers at once; the others are asked for together in one system
 * request, and the observable emits when the user has answered.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    private RxPermissionsFragment helper() {
        FragmentManager manager = fragment.getChildFragmentManager();
        RxPermissionsFragment helper = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (helper == null) {
            helper = new RxPermissionsFragment();
            manager.beginTransaction().add(helper, TAG).commitNow();
        }
        return helper;
    }

    private Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            RxPermissionsFragment helper = helper();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                } else {
                    if (!helper.isWaiting(permission)) {
                        toAsk.add(permission);
                    }
                    answers.add(helper.subjectFor(permission));
                }
            }
            if (!toAsk.isEmpty()) {
                helper.ask(toAsk.toArray(new String[0]));
            }
            return Observable.concat(answers);
        });
    }

    /** Emits true once all the permissions are granted, false if any is refused. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(list -> Permission.combine(list).granted).toObservable();
    }

    /** Emits one Permission that stands for all of them. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(Permission::combine).toObservable();
    }
}

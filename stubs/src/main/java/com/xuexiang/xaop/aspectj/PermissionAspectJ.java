/*
 * Checks each permission named by @Permission against the caller's activity, or the XAOP
 * application context, after widening the location, camera, storage and microphone groups. When
 * all are granted the join point proceeds at once. Otherwise, in a FragmentActivity, a headless
 * RequestFragment asks for the missing ones and proceeds only if every result is granted. In every
 * other case the advice returns null without proceeding.
 */
package com.xuexiang.xaop.aspectj;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.annotation.Permission;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XAOP's PermissionAspectJ (library not served here): the around-advice that the
 * hand-woven @Permission methods call. The join point runs at once when every permission is
 * granted, else after the user grants them in the system request (asked through a headless
 * fragment of the caller's activity); it does not run when one is denied. Permission groups are
 * widened to their permissions.
 */
public class PermissionAspectJ {
    private static final PermissionAspectJ INSTANCE = new PermissionAspectJ();

    public static PermissionAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
        String[] permissions = expand(permission.value());
        Object target = joinPoint.getThis();
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity()
                : target instanceof Activity ? (Activity) target : null;
        Context context = activity != null ? activity : XAOP.getContext();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return joinPoint.proceed();
        }
        if (activity instanceof FragmentActivity) {
            RequestFragment request = new RequestFragment();
            request.joinPoint = joinPoint;
            request.permissions = missing.toArray(new String[0]);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(request, "xaop_permission").commitAllowingStateLoss();
        }
        return null;
    }

    private static String[] expand(String[] values) {
        List<String> result = new ArrayList<>();
        for (String value : values) {
            switch (value) {
                case Manifest.permission_group.LOCATION:
                    result.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    result.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    break;
                case Manifest.permission_group.CAMERA:
                    result.add(Manifest.permission.CAMERA);
                    break;
                case Manifest.permission_group.STORAGE:
                    result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case Manifest.permission_group.MICROPHONE:
                    result.add(Manifest.permission.RECORD_AUDIO);
                    break;
                default:
                    result.add(value);
            }
        }
        return result.toArray(new String[0]);
    }

    /** Asks for the permissions and runs the join point once all are granted. */
    public static class RequestFragment extends Fragment {
        ProceedingJoinPoint joinPoint;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && joinPoint != null) {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    Log.e("XAOP", "permission join point failed", e);
                }
            }
        }
    }
}

/** Stand-in for RxPermissions (RxJava 2): asks Android for runtime permissions through a headless fragment and answers as an Observable. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    private static final String FRAGMENT_TAG = "RxPermissionsRequests";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private boolean logging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted (at once, or after the user answers), else false. */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.request requires at least one permission"));
        }
        boolean all = true;
        for (String p : permissions) {
            all &= isGranted(p);
        }
        if (all) {
            log("already granted");
            return Observable.just(true);
        }
        return Observable.defer(() -> {
            RequestFragment fragment = requestFragment();
            PublishSubject<Boolean> subject = PublishSubject.create();
            fragment.start(permissions, subject, logging);
            return subject.take(1);
        });
    }

    private RequestFragment requestFragment() {
        Fragment f = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (f instanceof RequestFragment) {
            return (RequestFragment) f;
        }
        RequestFragment fragment = new RequestFragment();
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        return fragment;
    }

    private void log(String msg) {
        if (logging) {
            Log.d(TAG, msg);
        }
    }

    /** Headless fragment that receives the permission answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> pending;
        private boolean logging;

        public RequestFragment() {
        }

        void start(String[] permissions, PublishSubject<Boolean> subject, boolean logging) {
            this.pending = subject;
            this.logging = logging;
            if (logging) {
                Log.d(TAG, "requestPermissions " + java.util.Arrays.toString(permissions));
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (logging) {
                Log.d(TAG, "onRequestPermissionsResult granted=" + granted);
            }
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}

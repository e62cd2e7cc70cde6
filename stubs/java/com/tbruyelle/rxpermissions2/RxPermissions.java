// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), not served by any registry.
// request(...) emits true when every permission is granted: at once when they already are,
// else after the system dialog, asked through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;
    private final Activity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** A plain activity asks through a platform headless fragment. */
    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
        this.fragmentManager = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) return Observable.just(true);
            if (fragmentManager == null) return requestWithPlatformFragment(permissions);
            RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                // committed, not committed now: a screen may ask while its manager runs a transaction
                // (a dialog asks from onViewCreated); the fragment asks once it is created
                fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
            return fragment.request(permissions);
        });
    }

    @SuppressWarnings("deprecation")
    private Observable<Boolean> requestWithPlatformFragment(String[] permissions) {
        android.app.FragmentManager fm = activity.getFragmentManager();
        PlatformFragment fragment = (PlatformFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PlatformFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment.request(permissions);
    }

    /** The platform-fragment twin of RxPermissionsFragment, for activities without AndroidX fragments. */
    @SuppressWarnings("deprecation")
    public static class PlatformFragment extends android.app.Fragment {
        private PublishSubject<Boolean> pending;

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending = subject;
            requestPermissions(permissions, RxPermissionsFragment.REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != RxPermissionsFragment.REQUEST_CODE || pending == null) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }

    /** Asks for the permissions and emits whether all were granted. */
    public static class RxPermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> pending;
        private String[] asked;

        @SuppressWarnings("deprecation")
        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending = subject;
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                asked = permissions;
            }
            return subject;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked != null) {
                requestPermissions(asked, REQUEST_CODE);
                asked = null;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}

package com.veltano.nativegab.permission;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 运行时权限申请, 结果以Observable返回.
 * Already granted permissions answer at once; the rest go through the system permission request
 * of a headless fragment added to the given activity or fragment. Build it and subscribe on the
 * main thread, while the host is started (e.g. in a click handler); results arrive there too.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final PermissionsFragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mFragment = getPermissionsFragment(activity.getSupportFragmentManager());
    }

    public RxPermissions(Fragment fragment) {
        mFragment = getPermissionsFragment(fragment.getChildFragmentManager());
    }

    private PermissionsFragment getPermissionsFragment(FragmentManager fragmentManager) {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow: the fragment must be attached before it can request
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 申请权限, 发出一个结果: 全部授予为true, 否则false
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * 申请权限, 每个权限发出一个结果, 然后结束. Granted ones come first, then the answers of the
     * system request.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> unGranted = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(mFragment.requireContext(), name)
                        == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(name, true));
                } else {
                    unGranted.add(name);
                }
            }
            if (unGranted.isEmpty()) {
                emitter.onComplete();
            } else {
                mFragment.request(unGranted.toArray(new String[0]), emitter);
            }
        });
    }

    /**
     * 无界面的Fragment, 代为发起系统权限申请并接收结果
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<PendingRequest> mPending = new SparseArray<>();
        private int mNextRequestCode = 1;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            // FragmentActivity accepts only the lower 16 bits as a request code
            int requestCode = mNextRequestCode;
            mNextRequestCode = mNextRequestCode % 0xffff + 1;
            mPending.put(requestCode, new PendingRequest(permissions, emitter));
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PendingRequest pending = mPending.get(requestCode);
            if (pending == null) {
                return;
            }
            mPending.remove(requestCode);
            // An interrupted request answers with empty arrays: every permission counts as denied.
            for (int i = 0; i < pending.permissions.length; i++) {
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                pending.emitter.onNext(new Permission(pending.permissions[i], granted));
            }
            pending.emitter.onComplete();
        }
    }

    private static class PendingRequest {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        PendingRequest(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }
}

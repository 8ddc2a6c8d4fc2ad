/*
 * Gates UserSettingActivity's takePhotoPermission behind the camera permission and both
 * external-storage permissions. The check method runs the action at once if all three are held. If
 * not, it calls showWhy with a request object or asks the system directly. The system's answer
 * comes back through the activity's onRequestPermissionsResult into this class, which either
 * reruns the action or picks a denial message. Both paths use the same request code and permission
 * array, so a request made here is matched when its result returns.
 */
package com.teldalia.play0974.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserSettingActivityPermissionsDispatcher {
    /**
     * Code 0 tags the system request; onRequestPermissionsResult ignores every other code.
     */
    private static final int REQUEST_TAKEPHOTOPERMISSION = 0;

    private static final String[] PERMISSION_TAKEPHOTOPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private UserSettingActivityPermissionsDispatcher() {
    }

    static void takePhotoPermissionWithPermissionCheck(UserSettingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOPERMISSION)) {
            target.takePhotoPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOPERMISSION)) {
                target.showWhy(new UserSettingActivityTakePhotoPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOPERMISSION, REQUEST_TAKEPHOTOPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(UserSettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOPERMISSION:
                // All three permissions must be granted for the gallery to open.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotoPermission();
                } else {
                    // After a denial, no rationale means the user chose not to be asked again,
                    // which leads to showAskAgain; otherwise showDenied runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOPERMISSION)) {
                        target.showAskAgain();
                    } else {
                        target.showDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so that a pending request does not keep a finished activity alive.
     * proceed and cancel do nothing once the activity has been collected.
     */
    private static final class UserSettingActivityTakePhotoPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<UserSettingActivity> weakTarget;

        private UserSettingActivityTakePhotoPermissionPermissionRequest(UserSettingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserSettingActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOPERMISSION, REQUEST_TAKEPHOTOPERMISSION);
        }

        @Override
        public void cancel() {
            UserSettingActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }
    }
}

// Stands in for the stark SDK's runtime-permission helper (stark.common.basic.utils.StkPermissionHelper).
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public final class StkPermissionHelper {
    // A pseudo permission: the platform's media read permissions of the running API level.
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    /** Told the outcome of one request: onGranted when every permission is held, onDenied otherwise. */
    public interface Callback {
        void onGranted();

        default void onDenied() {
        }
    }

    private StkPermissionHelper() {
    }

    public static Request permission(String... permissions) {
        return new Request(permissions);
    }

    public static final class Request {
        private final String[] permissions;
        private String permissionDesc;
        private Callback callback;

        Request(String[] permissions) {
            List<String> list = new ArrayList<>();
            for (String permission : permissions) {
                if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        list.add(Manifest.permission.READ_MEDIA_IMAGES);
                        list.add(Manifest.permission.READ_MEDIA_VIDEO);
                    } else {
                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else {
                    list.add(permission);
                }
            }
            this.permissions = list.toArray(new String[0]);
        }

        /** The reason shown to the user when the permissions still have to be asked for. */
        public Request reqPermissionDesc(String desc) {
            this.permissionDesc = desc;
            return this;
        }

        public Request callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                if (callback != null) callback.onGranted();
                return;
            }
            if (!TextUtils.isEmpty(permissionDesc)) ToastUtils.showLong(permissionDesc);
            // utilcode asks through its own transparent activity, so no host activity has to relay
            // the result.
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (callback != null) callback.onGranted();
                }

                @Override
                public void onDenied() {
                    if (callback != null) callback.onDenied();
                }
            }).request();
        }
    }
}

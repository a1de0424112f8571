// Replacement for the cn.weli base library's permission callback.
package cn.weli.common.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionCallback {
    void onResult(@NonNull List<PermissionResult> results);
}

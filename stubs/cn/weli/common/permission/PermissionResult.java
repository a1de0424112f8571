// Replacement for the cn.weli base library's permission result: one permission and its grant.
package cn.weli.common.permission;

public class PermissionResult {
    public final String name;
    public final boolean granted;

    public PermissionResult(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}

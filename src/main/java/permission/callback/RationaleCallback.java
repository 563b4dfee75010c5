package permission.callback;

import permission.PermissionRequest;

import java.util.List;

/**
 * 需要向用户说明权限用途的回调
 */
public interface RationaleCallback {

    /**
     * 告知申请的权限，需要用户确认一下应用的权限申请，通过后进行权限申请
     *
     * @param request     权限请求
     * @param permissions 需要说明的权限
     */
    void showRationale(PermissionRequest request, List<String> permissions);
}

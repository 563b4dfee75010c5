package permission.callback;

import permission.PermissionRequest;

import java.util.List;

/**
 * 需要做权限向后推送的回调
 */
public interface ForwardCallback {

    /**
     * 权限请求向后推送
     *
     * @param permissionRequest 权限请求
     * @param list              相关权限
     * @param allow             附带的标记
     */
    void forwardRequest(PermissionRequest permissionRequest, List<String> list, boolean allow);
}

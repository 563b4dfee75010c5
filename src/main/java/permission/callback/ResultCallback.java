package permission.callback;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface ResultCallback {

    /**
     * 权限申请结果
     *
     * @param all         是否所有回调都同意
     * @param grantedList 同意的权限，空为都没同意
     * @param deniedList  拒绝的权限，空为都同意
     */
    void onResult(boolean all, List<String> grantedList, List<String> deniedList);
}

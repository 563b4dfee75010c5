/*
 * Contract for one permission step: start it, build its result, complete it, or report the
 * denials.
 */
package app.permission;

import java.util.List;

public interface PermissionTask {

    PermissionResult buildResult();

    void onStart();

    void onComplete();

    void onPermissionsDenied(List<String> permissions);
}

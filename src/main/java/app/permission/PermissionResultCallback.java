/*
 * Receives Activity Result API callbacks for a PermissionFragment and, by kind, turns them into
 * updates of the fragment's PermissionRequest (pb) and calls on its PermissionTask (task). Kind 0
 * sorts a multi-permission grant map into granted, denied and permanently denied sets. Kind 1 does
 * the same for background location alone. Kinds 2 to 5 hand settings-screen results to matching
 * fragment methods, and any other kind reports the retry list as denied. Kinds 0 and 1 ignore
 * results while the fragment is not ready. Every path that touches pb or task needs them set on
 * the fragment first.
 */
package app.permission;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Map;

import permission.callback.ForwardCallback;
import permission.callback.RationaleCallback;
import com.permissionx.guolindev.PermissionX;
import app.media.MathFunction;

/**
 * 权限请求结果回调
 */
public final class PermissionResultCallback implements ActivityResultCallback {

    /**
     * Fixed at construction. It selects the branch in onActivityResult and so sets the expected
     * result type: a Map for 0, a Boolean for 1, and an ActivityResult otherwise.
     */
    public final int kind;

    /**
     * The callback reads and updates this fragment's pb and task. pb is read again from the
     * fragment before every use, and each read is null-checked.
     */
    public final PermissionFragment owner;

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                PermissionFragment owner = this.owner;
                // The cast is unchecked, so for kind 0 the launcher must deliver a map from
                // permission name to granted flag.
                Map<String, Boolean> grantResults = (Map<String, Boolean>) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                MathFunction.requireNotNullWithMessage(grantResults, "grantResults");
                // A result that arrives while the fragment is not ready is dropped, leaving pb and
                // task untouched.
                if (owner.isReady()) {
                    PermissionRequest permissionRequest = owner.pb;
                    if (permissionRequest == null) {
                        // throwUninitialized reports the missing field by name. The throw null
                        // that follows still ends the branch with a NullPointerException should
                        // the helper return.
                        MathFunction.throwUninitialized("pb");
                        throw null;
                    }
                    // The granted set is rebuilt from this result alone. The two denied sets keep
                    // entries from earlier rounds and are edited per permission below.
                    permissionRequest.grantedPermissions.clear();
                    ArrayList<String> arrayList = new ArrayList<>();
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : grantResults.entrySet()) {
                        String component1 = entry.getKey();
                        // A granted permission moves into grantedPermissions and leaves both
                        // denied sets, so a permission denied in an earlier round is cleared once
                        // it is allowed.
                        if (entry.getValue()) {
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.grantedPermissions.add(component1);
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.deniedPermissions.remove(component1);
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.permanentDeniedPermissions.remove(component1);
                        } else if (owner.shouldShowRequestPermissionRationale(component1)) {
                            // Denied while the system would still show a rationale: this counts as
                            // an ordinary denial and is remembered in arrayList for the forwarding
                            // check later.
                            arrayList.add(component1);
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.deniedPermissions.add(component1);
                        } else {
                            // Denied with no rationale possible: this is treated as permanent,
                            // collected in arrayList2, and taken out of deniedPermissions so it
                            // sits in only one denied set.
                            arrayList2.add(component1);
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.permanentDeniedPermissions.add(component1);
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.deniedPermissions.remove(component1);
                        }
                    }
                    // Both denied sets are copied first, so the loop can remove from
                    // deniedPermissions without changing the collection it iterates. Any copied
                    // permission that PermissionX now reports as granted is moved out of
                    // deniedPermissions and into grantedPermissions.
                    ArrayList<String> arrayList3 = new ArrayList();
                    permissionRequest = owner.pb;
                    if (permissionRequest == null) {
                        MathFunction.throwUninitialized("pb");
                        throw null;
                    }
                    arrayList3.addAll(permissionRequest.deniedPermissions);
                    permissionRequest = owner.pb;
                    if (permissionRequest == null) {
                        MathFunction.throwUninitialized("pb");
                        throw null;
                    }
                    arrayList3.addAll(permissionRequest.permanentDeniedPermissions);
                    for (String str : arrayList3) {
                        if (PermissionX.isGranted(owner.getContext(), str)) {
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.deniedPermissions.remove(str);
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            permissionRequest.grantedPermissions.add(str);
                        }
                    }
                    PermissionRequest permissionRequest3 = owner.pb;
                    if (permissionRequest3 == null) {
                        MathFunction.throwUninitialized("pb");
                        throw null;
                    }
                    int grantedCount = permissionRequest3.grantedPermissions.size();
                    permissionRequest3 = owner.pb;
                    if (permissionRequest3 == null) {
                        MathFunction.throwUninitialized("pb");
                        throw null;
                    }
                    // The task completes only when the granted count equals the requested count.
                    // Example: request A, B and C, where A is allowed, B is denied with a
                    // rationale and C is denied without one. That gives 1 granted against 3
                    // requested, so the else branch runs with arrayList [B] and arrayList2 [C].
                    if (grantedCount == permissionRequest3.requestedPermissions.size()) {
                        PermissionTask permissionTask = owner.task;
                        if (permissionTask == null) {
                            MathFunction.throwUninitialized("task");
                            throw null;
                        }
                        permissionTask.onComplete();
                    } else {
                        boolean notForwarded = true;
                        PermissionRequest permissionRequest2 = owner.pb;
                        if (permissionRequest2 == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        // Forwarding happens only when a forward callback is set and this round
                        // had at least one denial that still allows a rationale. Permanent denials
                        // on their own never trigger it.
                        if (permissionRequest2.forwardCallback != null && !arrayList.isEmpty()) {
                            permissionRequest2 = owner.pb;
                            if (permissionRequest2 == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            ForwardCallback forwardCallback = permissionRequest2.forwardCallback;
                            if (forwardCallback != null) {
                                PermissionTask permissionTask2 = owner.task;
                                if (permissionTask2 == null) {
                                    MathFunction.throwUninitialized("task");
                                    throw null;
                                }
                                PermissionResult fb = permissionTask2.buildResult();
                                permissionRequest2 = owner.pb;
                                if (permissionRequest2 == null) {
                                    MathFunction.throwUninitialized("pb");
                                    throw null;
                                }
                                // The callback gets a fresh result from the task and a copy of
                                // every currently denied permission, not just this round's.
                                // Changes it makes to that list do not reach pb.
                                forwardCallback.forwardRequest(fb, new ArrayList(permissionRequest2.deniedPermissions), false);
                            } else {
                                MathFunction.requireNotNull(null);
                                PermissionTask permissionTask2 = owner.task;
                                if (permissionTask2 == null) {
                                    MathFunction.throwUninitialized("task");
                                    throw null;
                                }
                                PermissionResult buildResult2 = permissionTask2.buildResult();
                                permissionRequest2 = owner.pb;
                                if (permissionRequest2 == null) {
                                    MathFunction.throwUninitialized("pb");
                                    throw null;
                                }
                                ((RationaleCallback) null).showRationale(buildResult2, new ArrayList(permissionRequest2.deniedPermissions));
                            }
                            permissionRequest2 = owner.pb;
                            if (permissionRequest2 == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            // This round's permanent denials are recorded as forwarded only after
                            // the callback has been called.
                            permissionRequest2.forwardedPermissions.addAll(arrayList2);
                            notForwarded = false;
                        } else if (owner.pb == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        // A forwarded request that still waits for the reason is finished later
                        boolean shouldFinish = notForwarded;
                        // After forwarding, completion is held back while waitForReason is set.
                        // Without forwarding, the task completes right away.
                        if (!notForwarded) {
                            permissionRequest2 = owner.pb;
                            if (permissionRequest2 == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            shouldFinish = !permissionRequest2.waitForReason;
                        }
                        if (shouldFinish) {
                            PermissionTask permissionTask2 = owner.task;
                            if (permissionTask2 == null) {
                                MathFunction.throwUninitialized("task");
                                throw null;
                            }
                            permissionTask2.onComplete();
                        }
                        permissionRequest2 = owner.pb;
                        if (permissionRequest2 == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        // Cleared on every incomplete outcome, whether or not the task completed,
                        // so the next round does not inherit a pending reason.
                        permissionRequest2.waitForReason = false;
                    }
                }
                return;
            }
            case 1: {
                PermissionFragment owner = this.owner;
                // For kind 1 the result is a single Boolean for the background location request.
                Boolean granted = (Boolean) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                MathFunction.requireNotNullWithMessage(granted, "granted");
                boolean isGranted = granted;
                if (owner.isReady()) {
                    if (isGranted) {
                        PermissionRequest permissionRequest = owner.pb;
                        if (permissionRequest == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        // The same bookkeeping as a granted entry in kind 0, applied to
                        // ACCESS_BACKGROUND_LOCATION only. The task then completes at once.
                        permissionRequest.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                        permissionRequest = owner.pb;
                        if (permissionRequest == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        permissionRequest.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        permissionRequest = owner.pb;
                        if (permissionRequest == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        permissionRequest.permanentDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        PermissionTask permissionTask = owner.task;
                        if (permissionTask == null) {
                            MathFunction.throwUninitialized("task");
                            throw null;
                        }
                        permissionTask.onComplete();
                    } else {
                        boolean shouldShowRationale = owner.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION");
                        boolean notForwarded = false;
                        PermissionRequest permissionRequest = owner.pb;
                        if (permissionRequest == null) {
                            MathFunction.throwUninitialized("pb");
                            throw null;
                        }
                        // Forwards only when a callback is set and the system still allows a
                        // rationale. Otherwise notForwarded is set and the task completes below.
                        if (permissionRequest.forwardCallback != null && shouldShowRationale) {
                            ArrayList<String> permissions = new ArrayList<>();
                            permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            ForwardCallback forwardCallback = permissionRequest.forwardCallback;
                            if (forwardCallback != null) {
                                PermissionTask permissionTask = owner.task;
                                if (permissionTask == null) {
                                    MathFunction.throwUninitialized("task");
                                    throw null;
                                }
                                // The callback receives only the background location permission,
                                // in a new one-item list.
                                forwardCallback.forwardRequest(permissionTask.buildResult(), permissions, false);
                            } else {
                                MathFunction.requireNotNull(null);
                                PermissionTask permissionTask = owner.task;
                                if (permissionTask == null) {
                                    MathFunction.throwUninitialized("task");
                                    throw null;
                                }
                                ((RationaleCallback) null).showRationale(permissionTask.buildResult(), permissions);
                            }
                        } else {
                            notForwarded = true;
                        }
                        if (!notForwarded) {
                            permissionRequest = owner.pb;
                            if (permissionRequest == null) {
                                MathFunction.throwUninitialized("pb");
                                throw null;
                            }
                            // A forwarded denial with waitForReason set returns here without
                            // completing the task.
                            if (permissionRequest.waitForReason) {
                                return;
                            }
                        }
                        PermissionTask permissionTask = owner.task;
                        if (permissionTask == null) {
                            MathFunction.throwUninitialized("task");
                            throw null;
                        }
                        permissionTask.onComplete();
                    }
                }
                return;
            }
            case 2: {
                PermissionFragment owner = this.owner;
                ActivityResult activityResult = (ActivityResult) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                // Kinds 2 to 5 come back from settings screens. The ActivityResult content is not
                // read, and the rest of the work is left to the matching fragment method.
                owner.onOverlayResult();
                return;
            }
            case 3: {
                PermissionFragment owner = this.owner;
                ActivityResult activityResult = (ActivityResult) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                owner.onWriteSettingsResult();
                return;
            }
            case 4: {
                PermissionFragment owner = this.owner;
                ActivityResult activityResult = (ActivityResult) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                owner.onStorageResult();
                return;
            }
            case 5: {
                PermissionFragment owner = this.owner;
                ActivityResult activityResult = (ActivityResult) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                owner.onInstallResult();
                return;
            }
            default: {
                PermissionFragment owner = this.owner;
                ActivityResult activityResult = (ActivityResult) result;
                int requestCode = PermissionFragment.requestCode;
                MathFunction.requireNonNullParam(owner, "this$0");
                PermissionTask permissionTask = owner.task;
                if (permissionTask == null) {
                    MathFunction.throwUninitialized("task");
                    throw null;
                }
                PermissionRequest permissionRequest = owner.pb;
                if (permissionRequest == null) {
                    MathFunction.throwUninitialized("pb");
                    throw null;
                }
                // Reports a copy of retryPermissions as denied, so the task never holds pb's own
                // collection.
                permissionTask.onPermissionsDenied(new ArrayList(permissionRequest.retryPermissions));
                return;
            }
        }
    }

    /**
     * kind decides which result type the callback expects. Pairing a kind with the wrong kind of
     * launcher makes the cast in onActivityResult fail.
     */
    public PermissionResultCallback(PermissionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

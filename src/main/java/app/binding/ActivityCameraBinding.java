/*
 * Typed handles for the camera layout: a FrameLayout root with a CameraX PreviewView and three
 * ImageViews named for the camera, toggle and take-picture controls. Both inflate methods build
 * the tree and pass its root to bind, which returns the binding once all four lookups succeed or
 * throws naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_camera.xml.
 */
public final class ActivityCameraBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final PreviewView previewView;

    public final ImageView btnCamera;

    public final ImageView toggleCameraButton;

    public final ImageView ivTakePicture;

    /**
     * Private, so bind is its only caller.
     */
    private ActivityCameraBinding(FrameLayout rootView, PreviewView previewView,
            ImageView btnCamera, ImageView toggleCameraButton, ImageView ivTakePicture) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.btnCamera = btnCamera;
        this.toggleCameraButton = toggleCameraButton;
        this.ivTakePicture = ivTakePicture;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; parent lends layout parameters only, the root is added by hand
     * when asked, and a null parent then fails at parent.addView.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityCameraBinding bind(View rootView) {
        int id;
        missingId: {
            // These lookups follow the field order, not the alphabetical order of the ids, so
            // preview_view comes first; with it and btn_camera both missing, only preview_view is
            // named.
            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.btn_camera;
            ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.toggle_camera_button;
            ImageView toggleCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleCameraButton == null) {
                break missingId;
            }

            id = R.id.iv_take_picture;
            ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePicture == null) {
                break missingId;
            }

            // The cast expects a FrameLayout root; any other root type throws ClassCastException
            // here instead of the missing-view exception.
            return new ActivityCameraBinding((FrameLayout) rootView, previewView, btnCamera,
                    toggleCameraButton, ivTakePicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

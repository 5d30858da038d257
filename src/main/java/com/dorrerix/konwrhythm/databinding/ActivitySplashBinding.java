/*
 * Binds the splash layout's ad container and bottom logo under a FrameLayout root. inflate builds
 * the layout and passes it to bind, which fails with NullPointerException naming the first id it
 * cannot find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

/** activity_splash.xml 对应的 ViewBinding：广告容器与底部 logo。 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final ImageView bottomLogo;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
            @NonNull ImageView bottomLogo) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.bottomLogo = bottomLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Any break leaves this block and skips the return, landing on the throw below; the label
        // does not clash with the String of the same name, as Java labels have their own
        // namespace.
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.bottomLogo;
            ImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
            // E.g. adLayout found but bottomLogo absent: id is still R.id.bottomLogo when the
            // message is built.
            if (bottomLogo == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws.
            return new ActivitySplashBinding((FrameLayout) rootView, adLayout, bottomLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

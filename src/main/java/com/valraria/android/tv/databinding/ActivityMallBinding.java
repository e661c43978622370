/*
 * Holds typed references to the views of the activity_mall layout, so callers need no findViewById
 * lookups of their own. Either inflate overload builds the tree from R.layout.activity_mall and
 * hands its root to bind. bind looks up eighteen child views by id and passes them, with the root,
 * to the private constructor. Because bind gives up at the first id it cannot find, any binding it
 * returns has every field set. The root must be a FrameLayout, since bind casts it to one, and
 * getRoot returns that same object.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomRecyclerView;

public final class ActivityMallBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and reached through getRoot, which narrows the
     * ViewBinding return type to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout btnAlipay;

    @NonNull
    public final LinearLayout btnBalance;

    @NonNull
    public final LinearLayout btnWechat;

    @NonNull
    public final TextView cardActivate;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView noPayTip;

    @NonNull
    public final TextView payTip;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final CustomRecyclerView recycler;

    @NonNull
    public final TextView selectedPackageName;

    @NonNull
    public final TextView selectedPrice;

    @NonNull
    public final TextView service;

    @NonNull
    public final LinearLayout successContainer;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final LinearLayout tvPlaceholder;

    /**
     * Private, so instances only come from bind after all eighteen lookups have succeeded; the
     * constructor itself checks nothing and just stores what it is given.
     */
    private ActivityMallBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout btnAlipay, @NonNull LinearLayout btnBalance, @NonNull LinearLayout btnWechat,
            @NonNull TextView cardActivate, @NonNull LinearLayout header, @NonNull ImageView imageView,
            @NonNull TextView noPayTip, @NonNull TextView payTip, @NonNull ImageView qrCode,
            @NonNull CustomRecyclerView recycler, @NonNull TextView selectedPackageName,
            @NonNull TextView selectedPrice, @NonNull TextView service, @NonNull LinearLayout successContainer,
            @NonNull TextView tvCountdown, @NonNull TextView tvLoading, @NonNull LinearLayout tvPlaceholder) {
        this.rootView = rootView;
        this.back = back;
        this.btnAlipay = btnAlipay;
        this.btnBalance = btnBalance;
        this.btnWechat = btnWechat;
        this.cardActivate = cardActivate;
        this.header = header;
        this.imageView = imageView;
        this.noPayTip = noPayTip;
        this.payTip = payTip;
        this.qrCode = qrCode;
        this.recycler = recycler;
        this.selectedPackageName = selectedPackageName;
        this.selectedPrice = selectedPrice;
        this.service = service;
        this.successContainer = successContainer;
        this.tvCountdown = tvCountdown;
        this.tvLoading = tvLoading;
        this.tvPlaceholder = tvPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with no parent: no parent layout params are applied and the view is
        // attached to nothing.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed to the inflater, even when attaching, so the returned view is the
        // layout's own root and not the parent; bind needs that root, and attaching is done by
        // hand below.
        View root = layoutInflater.inflate(R.layout.activity_mall, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMallBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Labeled block: each step stores its id before searching, so a break leaves id naming the
        // view that was not found. Lookups run in field order and stop at the first gap. For
        // example, if both btnAlipay and qrCode are absent, only btnAlipay is reported.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the descendants of rootView, not rootView itself. It
            // yields null when no descendant has the id or when rootView is not a ViewGroup.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnAlipay;
            LinearLayout btnAlipay = ViewBindings.findChildViewById(rootView, id);
            if (btnAlipay == null) {
                break missingId;
            }

            id = R.id.btnBalance;
            LinearLayout btnBalance = ViewBindings.findChildViewById(rootView, id);
            if (btnBalance == null) {
                break missingId;
            }

            id = R.id.btnWechat;
            LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnWechat == null) {
                break missingId;
            }

            id = R.id.cardActivate;
            TextView cardActivate = ViewBindings.findChildViewById(rootView, id);
            if (cardActivate == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.noPayTip;
            TextView noPayTip = ViewBindings.findChildViewById(rootView, id);
            if (noPayTip == null) {
                break missingId;
            }

            id = R.id.payTip;
            TextView payTip = ViewBindings.findChildViewById(rootView, id);
            if (payTip == null) {
                break missingId;
            }

            id = R.id.qrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.recycler;
            // The lookup's result is generic, so it is assigned as CustomRecyclerView without a
            // written cast. A view with this id but of another class fails with ClassCastException
            // at this assignment.
            CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.selectedPackageName;
            TextView selectedPackageName = ViewBindings.findChildViewById(rootView, id);
            if (selectedPackageName == null) {
                break missingId;
            }

            id = R.id.selectedPrice;
            TextView selectedPrice = ViewBindings.findChildViewById(rootView, id);
            if (selectedPrice == null) {
                break missingId;
            }

            id = R.id.service;
            TextView service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.successContainer;
            LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.tvCountdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tvLoading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tvPlaceholder;
            LinearLayout tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException
            // if the layout root is not a FrameLayout.
            return new ActivityMallBinding((FrameLayout) rootView, back, btnAlipay, btnBalance, btnWechat, cardActivate,
                    header, imageView, noPayTip, payTip, qrCode, recycler, selectedPackageName, selectedPrice, service,
                    successContainer, tvCountdown, tvLoading, tvPlaceholder);
        }
        // Turns the numeric id into its resource name for the message, giving text such as Missing
        // required view with ID: package:id/qrCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

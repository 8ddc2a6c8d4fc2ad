/*
 * Binds R.layout.ac_setting: a ConstraintLayout root with a Button, five RelativeLayouts and a
 * TextView. Both inflate overloads end in bind, which looks up the seven children in a fixed order
 * and builds the binding through the private constructor only when all are found. A returned
 * instance therefore never holds a null field, and its fields never change after construction.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class AcSettingBinding implements ViewBinding {
    public final Button btnLoginOut;
    public final RelativeLayout relClearCache;
    public final RelativeLayout relLanguage;
    public final RelativeLayout relPrivacy;
    public final RelativeLayout relUserAgreement;
    public final RelativeLayout relUserInfo;
    private final ConstraintLayout rootView;
    public final TextView tvCache;

    private AcSettingBinding(ConstraintLayout rootView, Button btnLoginOut, RelativeLayout relClearCache, RelativeLayout relLanguage, RelativeLayout relPrivacy, RelativeLayout relUserAgreement, RelativeLayout relUserInfo, TextView tvCache) {
        this.rootView = rootView;
        this.btnLoginOut = btnLoginOut;
        this.relClearCache = relClearCache;
        this.relLanguage = relLanguage;
        this.relPrivacy = relPrivacy;
        this.relUserAgreement = relUserAgreement;
        this.relUserInfo = relUserInfo;
        this.tvCache = tvCache;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AcSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, addView is called on parent, so parent must not be null in that
     * case; with false, the parent only supplies layout params.
     */
    public static AcSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcSettingBinding bind(View rootView) {
        // i follows each lookup so the exception names the first view not found; if btn_login_out
        // and rel_clear_cache are present but rel_language is not, i equals R.id.rel_language at
        // the throw and the remaining lookups never run.
        int i = R.id.btn_login_out;
        Button btnLoginOut = rootView.findViewById(R.id.btn_login_out);
        if (btnLoginOut != null) {
            i = R.id.rel_clear_cache;
            RelativeLayout relClearCache = rootView.findViewById(R.id.rel_clear_cache);
            if (relClearCache != null) {
                i = R.id.rel_language;
                RelativeLayout relLanguage = rootView.findViewById(R.id.rel_language);
                if (relLanguage != null) {
                    i = R.id.rel_privacy;
                    RelativeLayout relPrivacy = rootView.findViewById(R.id.rel_privacy);
                    if (relPrivacy != null) {
                        i = R.id.rel_user_agreement;
                        RelativeLayout relUserAgreement = rootView.findViewById(R.id.rel_user_agreement);
                        if (relUserAgreement != null) {
                            i = R.id.rel_user_info;
                            RelativeLayout relUserInfo = rootView.findViewById(R.id.rel_user_info);
                            if (relUserInfo != null) {
                                i = R.id.tv_cache;
                                TextView tvCache = rootView.findViewById(R.id.tv_cache);
                                if (tvCache != null) {
                                    // Reached only when all seven lookups succeeded; the cast
                                    // throws ClassCastException if the root passed in is not a
                                    // ConstraintLayout.
                                    return new AcSettingBinding((ConstraintLayout) rootView, btnLoginOut, relClearCache, relLanguage, relPrivacy, relUserAgreement, relUserInfo, tvCache);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here, and getResourceName turns the id in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

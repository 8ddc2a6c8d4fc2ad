/*
 * Binds R.layout.ac_register: a ConstraintLayout root holding a Button, an AppCompatCheckBox,
 * three EditTexts, a LinearLayout and two TextViews. Callers reach the binding through inflate,
 * which inflates the layout and passes it to bind, or through bind directly on an existing tree.
 * bind checks the eight children one by one and only builds the binding when all are present, so
 * every public field of a returned instance is non-null and final.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class AcRegisterBinding implements ViewBinding {
    public final Button btnLogin;
    public final AppCompatCheckBox checkBox;
    public final EditText edUserPassword;
    public final EditText edUserPhone;
    public final EditText edUserRePassword;
    public final LinearLayout llYszc;
    private final ConstraintLayout rootView;
    public final TextView tvYs;
    public final TextView tvYx;

    private AcRegisterBinding(ConstraintLayout rootView, Button btnLogin, AppCompatCheckBox checkBox, EditText edUserPassword, EditText edUserPhone, EditText edUserRePassword, LinearLayout llYszc, TextView tvYs, TextView tvYx) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.checkBox = checkBox;
        this.edUserPassword = edUserPassword;
        this.edUserPhone = edUserPhone;
        this.edUserRePassword = edUserRePassword;
        this.llYszc = llYszc;
        this.tvYs = tvYs;
        this.tvYx = tvYx;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AcRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used by the inflater only for layout params; when attachToParent is true the
     * view is added to it afterwards, which fails with a NullPointerException if parent is null.
     */
    public static AcRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcRegisterBinding bind(View rootView) {
        // Before each lookup i is set to that lookup's id, so a failure reports the first missing
        // view; for example, with btn_login, check_box and ed_user_password found but
        // ed_user_phone absent, i equals R.id.ed_user_phone when control reaches the throw.
        int i = R.id.btn_login;
        Button btnLogin = rootView.findViewById(R.id.btn_login);
        if (btnLogin != null) {
            i = R.id.check_box;
            AppCompatCheckBox checkBox = rootView.findViewById(R.id.check_box);
            if (checkBox != null) {
                i = R.id.ed_user_password;
                EditText edUserPassword = rootView.findViewById(R.id.ed_user_password);
                if (edUserPassword != null) {
                    i = R.id.ed_user_phone;
                    EditText edUserPhone = rootView.findViewById(R.id.ed_user_phone);
                    if (edUserPhone != null) {
                        i = R.id.ed_user_re_password;
                        EditText edUserRePassword = rootView.findViewById(R.id.ed_user_re_password);
                        if (edUserRePassword != null) {
                            i = R.id.ll_yszc;
                            LinearLayout llYszc = rootView.findViewById(R.id.ll_yszc);
                            if (llYszc != null) {
                                i = R.id.tv_ys;
                                TextView tvYs = rootView.findViewById(R.id.tv_ys);
                                if (tvYs != null) {
                                    i = R.id.tv_yx;
                                    TextView tvYx = rootView.findViewById(R.id.tv_yx);
                                    if (tvYx != null) {
                                        // Reached only after all eight lookups returned non-null;
                                        // the cast throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        return new AcRegisterBinding((ConstraintLayout) rootView, btnLogin, checkBox, edUserPassword, edUserPhone, edUserRePassword, llYszc, tvYs, tvYx);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check lands here; getResourceName converts the int id in i to its full
        // resource name, so the message tells which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

/*
 * Edits one profile field of the logged-in user and sends the new value to the server. The "title"
 * extra picks the field. initView shapes the form from the title and the "info" extra, and onClick
 * validates where needed, then calls updateUser. A successful update triggers doWork, which
 * reloads the user record into App and closes the screen. The same title labels are compared in
 * initView and onClick, so they must stay in step.
 */
package com.teldalia.play0974.ui.activity;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.bean.UploadData;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;

public class UpdateUserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    /**
     * title selects which field is edited; info is that field's current value, used as the
     * starting text for single-field edits.
     */
    private String title, info;

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");
        tvTitle.setText("修改" + title);
        // Nickname and gender share a plain text field prefilled with the current value. The
        // password case reveals ed2 and ed3 and leaves ed1 empty, because the old password must be
        // typed, not shown.
        if (title.equals("昵称") || title.equals("性别")) {
            ed1.setInputType(InputType.TYPE_CLASS_TEXT);
            ed1.setText(info);
        } else if (title.equals("密码")) {
            ed2.setVisibility(View.VISIBLE);
            ed3.setVisibility(View.VISIBLE);
            ed1.setHint("请输入原始密码");
            ed2.setHint("请输入新密码");
            ed3.setHint("请输入确认密码");

        } else if (title.equals("电话")) {
            // Phone numbers get a number keypad but still start from the current value.
            ed1.setInputType(InputType.TYPE_CLASS_NUMBER);
            ed1.setText(info);
        }


    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_update_user;
    }


    @OnClick({R.id.ll_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                // Each title maps to a server parameter name; any title not matched here, gender
                // included, is sent as userSex.
                if (title.equals("昵称")) {
                    updateUser("userName", ed1.getText().toString().trim());
                } else if (title.equals("电话")) {
                    updateUser("userPhone", ed1.getText().toString().trim());
                } else if (title.equals("密码")) {
                    ed2.setVisibility(View.VISIBLE);
                    ed3.setVisibility(View.VISIBLE);
                    ed1.setHint("请输入原始密码");
                    ed2.setHint("请输入新密码");
                    // The password is sent only after checked passes; the new password goes in
                    // userPwd, and updateUser adds the old one from ed1.
                    if (checked()) {
                        updateUser("userPwd", ed2.getText().toString().trim());
                    }
                } else {
                    updateUser("userSex", ed1.getText().toString().trim());
                }

                break;
        }
    }

    /**
     * Returns false at the first rule that fails and toasts its reason. The order is: empty old,
     * empty new, empty confirmation, mismatch, then format.
     */
    private boolean checked() {
        String oldPassword = ed1.getText().toString().trim();
        String newPassword = ed2.getText().toString().trim();
        String confirmPassword = ed3.getText().toString().trim();


        if (oldPassword.isEmpty()) {
            showToast("原始密码不能为空！");
            return false;
        } else if (newPassword.isEmpty()) {
            showToast("新密码不能为空！");
            return false;
        } else if (confirmPassword.isEmpty()) {
            showToast("确认密码不能为空！");
            return false;
        } else if (!newPassword.equals(confirmPassword)) {
            showToast("新密码与确认密码不匹配！");
            return false;
        } else if (!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
            showToast("请输入8到16位字母和数字的组合密码！");
            return false;
        } else {
            return true;
        }
    }

    private void updateUser(String key, String value) {
        // The logged-in user's id tells the server which record to change.
        HttpParams params = new HttpParams();
        params.put(key, value, false);
        params.put("id", App.getInstance().getLoginUserId(), false);
        // The server changes the password only when the original one matches.
        if (key.equals("userPwd")) {
            params.put("oldPwd", ed1.getText().toString().trim(), false);
        }
        OkGoBuilder.getInstance()
                .Builder(this, true)
                .url(getString(R.string.url) + "/user/editForApp")
                .method(2)
                .params(params)
                .cls(UploadData.class)
                .callback(new Callback<UploadData>() {
                    @Override
                    public void onSuccess(UploadData data, int index) {
                        // A code of 0 means success. The fresh user record is then fetched from
                        // the server instead of patching the cached one locally.
                        if (data.getCode() == 0) {
                            doWork();
                        } else {
                            showToast("修改失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e, int index) {
                        showToast("修改失败！");
                    }
                })
                .build();
    }


    /**
     * Reloads the user by id. On code 0 it removes the userId and userInfo preference entries,
     * hands the new id and record to App, and closes. Any failure keeps the old cached values and
     * leaves the screen open.
     */
    private void doWork() {
        HttpParams params = new HttpParams();
        params.put("id", App.getInstance().getLoginUserId(), false);
        OkGoBuilder.getInstance()
                .Builder(this, false)
                .url(getString(R.string.url) + "/user/getUserByIdForApp")
                .method(2)
                .params(params)
                .cls(LoginBean.class)
                .callback(new Callback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean, int index) {
                        if (bean.getCode() == 0) {
                            SPUtils.remove(UpdateUserInfoActivity.this, "userId");
                            SPUtils.remove(UpdateUserInfoActivity.this, "userInfo");
                            App.getInstance().setUserId(bean.getData().getId());
                            App.getInstance().setUserInfo(bean.getData());
                            showToast("修改成功！");
                            finish();
                        } else {
                            showToast("修改失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e, int index) {
                        showToast("修改失败！");
                    }
                })
                .build();
    }
}

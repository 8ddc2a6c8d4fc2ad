/*
 * Lets the user choose between two app languages and restarts the app to apply the choice. The
 * saved preference decides which row shows its check icon. Clicking a row saves Language.CN or
 * Language.BO through MultiLanguage, calls App.setIsFirstOpen, then relaunches MainActivity in a
 * cleared task. The views are injected through LanguageFragment_ViewBinding.
 */
package com.teldalia.play0974.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldalia.play0974.MainActivity;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.Language;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseFragment;

public class LanguageFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_simplified_chinese)
    TextView tvSimplifiedChinese;
    @BindView(R.id.iv_simplified_chinese)
    ImageView ivSimplifiedChinese;
    @BindView(R.id.rl_simplified_chinese)
    RelativeLayout rlSimplifiedChinese;
    @BindView(R.id.tv_traditional_chinese)
    TextView tvTraditionalChinese;
    @BindView(R.id.iv_traditional_chinese)
    ImageView ivTraditionalChinese;
    @BindView(R.id.rl_traditional_chinese)
    RelativeLayout rlTraditionalChinese;

    /**
     * The layout comes from this id, and getContentView returns null, the reverse of the
     * binding-based fragments.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.ac_language;
    }

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        llBack.setVisibility(View.GONE);
        tvTitle.setText("语言设置");
    }

    @Override
    protected void initData() {
        super.initData();

        // A preference of "bo" marks the traditional row, and any other value marks the simplified
        // row, so exactly one check icon is visible.
        String prefAppLocaleLanguage = MultiLanguage.getPrefAppLocaleLanguage(mContext);
        if (prefAppLocaleLanguage.equals("bo")) {
            setTraditionalVisible();
        } else {
            setSimplifiedVisible();
        }

    }

    private void setTraditionalVisible() {
        ivSimplifiedChinese.setVisibility(View.GONE);
        ivTraditionalChinese.setVisibility(View.VISIBLE);
    }

    private void setSimplifiedVisible() {
        ivSimplifiedChinese.setVisibility(View.VISIBLE);
        ivTraditionalChinese.setVisibility(View.GONE);
    }


    @OnClick({R.id.rl_simplified_chinese, R.id.rl_traditional_chinese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_simplified_chinese:
                MultiLanguage.saveSelectLanguage(mContext, Language.CN);
                break;
            case R.id.rl_traditional_chinese:
                MultiLanguage.saveSelectLanguage(mContext, Language.BO);
                break;
        }
        // Runs after either click; the switch only chooses which language is saved.
        App.getInstance().setIsFirstOpen("ss");
        reStart(mContext);
    }

    /**
     * NEW_TASK lets this start from a non-Activity Context. CLEAR_TASK, which needs NEW_TASK,
     * finishes every activity already in the task, so the stack is rebuilt from MainActivity.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}

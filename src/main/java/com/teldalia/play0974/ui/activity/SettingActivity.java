/*
 * Runs the settings screen. initView registers one click listener for all rows and shows the cache
 * size, and onClick routes each row to its action. Language changes go through a full-screen popup
 * that saves the choice and restarts. Cache clearing empties Glide's caches and the cache
 * directory on a worker thread before refreshing the size. Log out blanks the stored user before
 * closing.
 */
package com.teldalia.play0974.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.AcSettingBinding;
import com.teldalia.play0974.databinding.PopSelectLanguageBinding;
import com.teldalia.play0974.lanuage.Language;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.fragment.LanguageFragment;

import java.io.File;

/**
 * Settings: user info, language, cache, the privacy and agreement pages, and log out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private AcSettingBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        if (binding == null) {
            binding = AcSettingBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.relUserInfo.setOnClickListener(this);
        binding.relLanguage.setOnClickListener(this);
        binding.relClearCache.setOnClickListener(this);
        binding.relPrivacy.setOnClickListener(this);
        binding.relUserAgreement.setOnClickListener(this);
        binding.btnLoginOut.setOnClickListener(this);
        // Measured once on open, by walking the whole cache directory on the main thread.
        showCacheSize();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rel_user_info:
                // UserSettingActivity reads the signed-in user's info.
                if (isLogin()) {
                    InputActivity(UserSettingActivity.class, null);
                } else {
                    showLoginPop();
                }
                break;
            case R.id.rel_language:
                showLanguagePop();
                break;
            case R.id.rel_clear_cache:
                clearCache();
                break;
            // The same pages the login popup opens.
            case R.id.rel_privacy:
                bundle.putString("htmlurl", "https://portal.example/s/f/yszc.html");
                bundle.putString("titletext", "隐私政策");
                InputActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rel_user_agreement:
                bundle.putString("htmlurl", "https://portal.example/s/f/yhxy.html");
                bundle.putString("titletext", "用户协议");
                InputActivity(WebViewActivity.class, bundle);
                break;
            case R.id.btn_login_out:
                // An empty user id is what isLogin() reads as logged out.
                App.getInstance().setUserId("");
                App.getInstance().setUserInfo(null);
                finish();
                break;
        }
    }

    /**
     * Saves the chosen language and restarts as LanguageFragment does.
     */
    private void showLanguagePop() {
        PopSelectLanguageBinding pop = PopSelectLanguageBinding.inflate(getLayoutInflater());
        // Focusable, so the popup takes key input and the back key closes it.
        PopupWindow popupWindow = new PopupWindow(pop.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click that is not on tvTibetan, which so far means tvDefaultLanguage, picks
                // CN.
                MultiLanguage.saveSelectLanguage(SettingActivity.this, v == pop.tvTibetan ? Language.BO : Language.CN);
                App.getInstance().setIsFirstOpen("ss");
                popupWindow.dismiss();
                // Dismissed before restarting, so the popup is not left attached to an activity
                // being torn down.
                LanguageFragment.reStart(SettingActivity.this);
            }
        };
        pop.tvDefaultLanguage.setOnClickListener(listener);
        pop.tvTibetan.setOnClickListener(listener);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.betPopAnim);
        // Anchored to the screen root at the bottom, with the animation style providing its
        // entrance.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Glide's disk cache lives in the cache dir, so the dir's size covers both.
     */
    private void showCacheSize() {
        binding.tvCache.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    private void clearCache() {
        // Glide's memory cache must be cleared on the main thread, so this runs before the worker
        // starts.
        Glide.get(this).clearMemory();
        // Glide clears its disk cache only off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingActivity.this).clearDiskCache();
                // Removes whatever Glide left, plus all other cache files; the cache directory
                // itself stays.
                delete(getCacheDir());
                // The size label is a view, so the new value is shown back on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCacheSize();
                    }
                });
            }
        }).start();
    }

    /**
     * A plain file counts its length, and a directory sums its children. A directory with files of
     * 100 and 250 bytes and a subfolder holding 50 bytes gives 400. A directory that cannot be
     * listed falls back to its own length.
     */
    private long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += size(f);
        }
        return size;
    }

    /**
     * Deletes what the directory holds, not the directory itself.
     */
    private void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are removed first, so each directory is empty by the time f.delete()
                // runs on it. A file that stays behind is counted again by the next size reading.
                delete(f);
                f.delete();
            }
        }
    }
}

/*
 * Fills the about screen's version field with the versionName that the package manager reports for
 * this app's own package.
 */
package com.teldalia.play0974.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.teldalia.play0974.databinding.AcAboutUsBinding;
import com.teldalia.play0974.ui.base.BaseActivity;

/**
 * Shows the app's version name.
 */
public class AboutUsActivity extends BaseActivity {
    private AcAboutUsBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        if (binding == null) {
            binding = AcAboutUsBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        try {
            // Flags 0 ask for the basic package info only; if the lookup fails, the text keeps
            // whatever the layout set.
            binding.tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * LinearLayout base for custom views that inflates a subclass-chosen layout as a full-size child.
 * It offers helpers to start activities and show toasts using the context it was constructed with.
 * Its onClick is empty, for subclasses to override.
 */
package com.teldalia.play0974.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldalia.play0974.ui.utils.ToastUtil;

public class BaseView extends LinearLayout implements View.OnClickListener {
    protected View contentView;
    private Context context;
    protected View view;

    public BaseView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public BaseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
    }

    /**
     * Inflated with no parent, then added with MATCH_PARENT params so it fills this view; each
     * call adds another child and repoints contentView to it.
     */
    protected void contentView(int contentViewId) {
        contentView = LayoutInflater.from(context).inflate(contentViewId, null);
        if (contentView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addView(contentView, params);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void InputActivity(Class<?> cls, Bundle bun) {
        Intent intent = new Intent(context, cls);
        if (bun != null) {
            intent.putExtras(bun);
        }
        context.startActivity(intent);
    }

    public void showToast(String info) {
        ToastUtil.showShort(context, info);
    }
}

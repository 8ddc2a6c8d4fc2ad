// Stand-in for MZBanner (com.zhouwei.mzbanner): a ViewPager of pages built by the given holders; once
// started, it turns to the next page every few seconds (back to the first after the last).
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    private static final int TURN_DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, TURN_DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> pages, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        started = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURN_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No turning while off screen; a started banner goes on when it is shown again.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}

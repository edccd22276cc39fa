/*
 * Stand-in for GlideSlider (com.glide.slider.library), an image slider that the registry does not
 * serve.
 * Pages through its slides in a ViewPager, with a dot indicator; auto-cycling moves to the next
 * slide (after the last, back to the first) every "duration" ms until stopped or touched.
 */
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.Transformers.BaseTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its slides in one list that the ViewPager's adapter and the dot PagerIndicator both read.
 * The Transformer and PresetIndicators enums offer only Default and Center_Bottom, where
 * GlideSlider has many page transformers and indicator positions.
 */
public class SliderLayout extends FrameLayout {
    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final PagerIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DescriptionAnimation animation;
    private long duration = 4000;
    private boolean cycling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!cycling || slides.size() < 2) {
                return;
            }
            pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            handler.postDelayed(this, duration);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = slides.get(position).getView();
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.show(slides.size(), position);
                if (animation != null && position < slides.size()) {
                    animation.onCurrentItemDisplayed(slides.get(position).getView());
                }
            }
        });
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        indicator.show(slides.size(), pager.getCurrentItem());
    }

    public void removeAllSliders() {
        slides.clear();
        adapter.notifyDataSetChanged();
        indicator.show(0, 0);
    }

    public int getSliderImageCount() {
        return slides.size();
    }

    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    /** Default means pages slide with no extra effect. */
    public void setPresetTransformer(Transformer transformer) {
        // The argument is ignored and any page transformer is cleared, which matches Default, the
        // only value this enum has.
        pager.setPageTransformer(false, null);
    }

    public void setPagerTransformer(boolean reverseDrawingOrder, BaseTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /** Center_Bottom: the dots sit centred under the slides. */
    public void setPresetIndicator(PresetIndicators presetIndicator) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicator.setLayoutParams(lp);
    }

    /** Null, like Invisible, hides the dots. */
    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        indicator.setVisibility(visibility == PagerIndicator.IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(next);
        cycling = true;
        handler.postDelayed(next, duration);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    /** Without a fixed height the slides take a 16:9 box of the given width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** A touch pauses auto-cycling; the caller starts it again. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoCycle();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

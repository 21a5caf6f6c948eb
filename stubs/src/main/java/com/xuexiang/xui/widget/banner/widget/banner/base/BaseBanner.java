package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's BaseBanner (library not served here): pages through the items' views
 * (onCreateItemView(position) makes each) in a ViewPager, turning every few seconds once started; a tapped page
 * is handed to the listener.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    private static final long PERIOD = 5000;

    protected final ViewPager mViewPager;
    protected List<E> mDatas = new ArrayList<>();
    protected int mCurrentPosition;
    private OnItemClickListener<E> mListener;
    private Class<?> mSelectAnimClass;
    private boolean mScrolling;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            }
            postDelayed(this, PERIOD);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                onPageChanged(position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    /** Called when the shown page changes. */
    protected void onPageChanged(int position) {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Null outside the data. */
    public E getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<>() : list;
        return self();
    }

    /** The animation of the selected indicator. */
    public T setSelectAnimClass(Class<?> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return self();
    }

    protected Class<?> getSelectAnimClass() {
        return mSelectAnimClass;
    }

    /** The page transformer, made with its no-argument constructor. */
    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            mViewPager.setPageTransformer(true, transformerClass.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return self();
    }

    /**
     * The argument is ignored in this stub and nothing changes. In XUI, it sets whether a banner
     * with only one page still turns.
     */
    public T setIsOnePageLoop(boolean loop) {
        return self();
    }

    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        mListener = listener;
        return self();
    }

    /** Width of an item: the banner's width, else the screen's. */
    public int getItemWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    /** Height to width ratio of the items; 0 when not fixed. */
    public double getContainerScale() {
        return 0;
    }

    /** Shows the items and starts turning them. */
    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(position);
                view.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(v, getItem(position), position);
                    }
                });
                container.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        onPageChanged(0);
        pauseScroll();
        mScrolling = true;
        postDelayed(mTurn, PERIOD);
    }

    public void pauseScroll() {
        mScrolling = false;
        removeCallbacks(mTurn);
    }

    public boolean isScrolling() {
        return mScrolling;
    }

    /** Called with the tapped item. */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }
}

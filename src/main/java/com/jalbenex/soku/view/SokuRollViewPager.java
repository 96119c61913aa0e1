/*
 * Auto-scrolling image banner: a ViewPager whose pages are built from a list of SlideImgEntity
 * items, with each image loaded into an ImageView by Universal Image Loader. Callers set the items
 * with initImgUrl, can set titles with initTitle, and then call startRoll. startRoll attaches the
 * adapter and posts a task that advances one page after 3000 ms; the handler then calls startRoll
 * again, so the loop continues until its callbacks are removed. A page-change listener keeps the
 * title text and the dot indicators in step with the visible page, and touches pause the rolling
 * and decide whether the parent may take horizontal drags.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.SlideImgEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SokuRollViewPager extends ViewPager {
    /**
     * Both the adapter's page count and the wrap-around in RunnableTask read this list, so
     * initImgUrl must be called before startRoll.
     */
    private ArrayList<SlideImgEntity> imgUrlList;
    private MyPagerAdapter myPagerAdapter;
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Set by RunnableTask and read by the handler when the queued message arrives.
     */
    private int currentPosition = 0;
    private RunnableTask runnableTask;
    private Context context;
    /**
     * Touch-down coordinates, compared with each ACTION_MOVE in dispatchTouchEvent to tell
     * vertical drags from horizontal ones.
     */
    private int downX;
    private int downY;
    /**
     * Scale mode name checked in instantiateItem; the empty default falls through to CENTER_CROP.
     */
    private String type = "";
    private List<String> titleList;
    private TextView top_news_title;
    private OnViewClickListener onViewClickListener;
    /**
     * Indicator views matched to pages by index; onPageSelected focuses the dot whose index equals
     * the selected page and blurs the rest.
     */
    private List<View> dot_List;
    /**
     * Used both as the page layout resource and as the id looked up inside that layout for the
     * ImageView.
     */
    private int layout_id;

    /**
     * Handler on the constructing thread's looper. Any message moves the pager to currentPosition
     * and schedules the next step, which keeps the roll going.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SokuRollViewPager.this.setCurrentItem(SokuRollViewPager.this.currentPosition);
            SokuRollViewPager.this.startRoll();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending roll task and any queued message, so the loop stops once the view
        // leaves the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Same setup as the four-argument constructor, but no click listener is passed in, so page
     * taps never reach viewClick.
     */
    public SokuRollViewPager(Context context, List<View> dot_List, int layout_id) {
        super(context);
        this.context = context;
        this.dot_List = dot_List;
        this.onViewClickListener = onViewClickListener;
        this.layout_id = layout_id;
        runnableTask = new RunnableTask();
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageSelected(int position) {
                // Titles are indexed by page position; if the list is shorter, later pages keep
                // the previous title.
                if (titleList != null && top_news_title != null && position < titleList.size()) {
                    top_news_title.setText(titleList.get(position));
                }
                // Example with three dots and position 1: dot 1 gets dot_focus, and dots 0 and 2
                // get dot_blur.
                for(int i=0;i < dot_List.size();i++){
                    if(i==position){
                        dot_List.get(position).setBackgroundResource(R.drawable.dot_focus);
                    }else{
                        dot_List.get(i).setBackgroundResource(R.drawable.dot_blur);
                    }
                }
            }
        });
    }
    public SokuRollViewPager(Context context, List<View> dot_List, int layout_id,OnViewClickListener onViewClickListener) {
        super(context);
        this.context = context;
        this.dot_List = dot_List;
        this.layout_id = layout_id;
        this.onViewClickListener = onViewClickListener;
        runnableTask = new RunnableTask();
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageSelected(int position) {
                if (titleList != null && top_news_title != null && position < titleList.size()) {
                    top_news_title.setText(titleList.get(position));
                }
                for(int i=0;i < dot_List.size();i++){
                    if(i==position){
                        dot_List.get(position).setBackgroundResource(R.drawable.dot_focus);
                    }else{
                        dot_List.get(i).setBackgroundResource(R.drawable.dot_blur);
                    }
                }
            }
        });
    }
    /**
     * For each move, decides whether the parent may steal the gesture. Vertical drags go to the
     * parent; horizontal drags stay here unless they would scroll past the first or last page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                // 通知父容器不要拦截, 子容器就可以获得事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Example: down at (100,100), move to (110,140). dy is 40 and dx is 10, so the
                // gesture counts as vertical and is released to the parent.
                if (Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if ((moveX - downX) < 0) { // 手指从右到左滑动
                        if (this.getCurrentItem() == this.getAdapter().getCount() - 1) {
                            // 说明是最后一个界面, 通知父容器拦截, 让父容器去处理
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (this.getCurrentItem() > 0) {
                            // 说明是其它界面(非第一个界面), 通知父容器不要拦截, 子容器去处理
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if ((moveX - downX) > 0) { // 手指从左向右滑动
                        if (this.getCurrentItem() == 0) {
                            // 说明是第一个界面, 通知父容器拦截, 让父容器去处理
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (this.getCurrentItem() < this.getAdapter().getCount()) {
                            // 说明是其它界面(非最后一个界面), 通知父容器不要拦截, 子容器去处理
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // The pager itself still receives every event, whatever was decided for the parent above.
        return super.dispatchTouchEvent(ev);

    }

    /**
     * The first title is shown right away because onPageSelected only fires on later page changes.
     */
    public void initTitle(List<String> titleList, TextView top_news_title) {
        if (titleList != null && top_news_title != null && titleList.size() > 0) {
            top_news_title.setText(titleList.get(0));
        }
        this.titleList = titleList;
        this.top_news_title = top_news_title;
    }

    public void initImgUrl(ArrayList<SlideImgEntity> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
    /**
     * type is matched against "centerInside" and "centerCrop" in instantiateItem.
     */
    public void initImgUrl(ArrayList<SlideImgEntity> imgUrlList,String type) {
        this.imgUrlList = imgUrlList;
        this.type = type;
    }

    /**
     * Works out the page after the current one, wrapping to the start, then posts a message so the
     * handler performs the move.
     */
    class RunnableTask implements Runnable {
        @Override
        public void run() {
            // Example with 4 images: from item 3, 3+1=4 is >= 4, giving 4-4=0; from item 1 the
            // result is 2.
            currentPosition = ((getCurrentItem() + 1) >= imgUrlList.size()) ? (getCurrentItem() + 1 - imgUrlList.size())
                    : (getCurrentItem() + 1);
            handler.obtainMessage().sendToTarget();
        }

    }

    /**
     * Creates and attaches the adapter on the first call and only refreshes it afterwards. Either
     * way it queues the next advance 3000 ms later. The handler and the page touch listener also
     * call it to resume rolling.
     */
    public void startRoll() {
        if (myPagerAdapter == null) {
            myPagerAdapter = new MyPagerAdapter();
            this.setAdapter(myPagerAdapter);
        } else {
            myPagerAdapter.notifyDataSetChanged();
        }

        handler.postDelayed(runnableTask, 3000);
    }

    /**
     * Builds one page per entry of imgUrlList when the pager asks for it, and removes the page
     * when the pager discards it.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by the inflated view itself, which is what instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; the view is attached to the container further down.
            View view=View.inflate(getContext(), layout_id, null);
            ImageView imageView=(ImageView) view.findViewById(layout_id);
            // Any value other than "centerInside" ends in CENTER_CROP.
            if(type.equals("centerInside")){
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }else if(type.equals("centerCrop")){
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else{
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            ImageLoader.getInstance().displayImage(imgUrlList.get(position).getImg(), imageView);

            // Per-page touch listener: a press pauses the roll, and a release or cancel resumes
            // it. A release at the same x within 500 ms counts as a tap.
            view.setOnTouchListener(new OnTouchListener() {
                private int upX;
                private int downX;
                private long downTime;
                private long upTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = (int) event.getX();
                            downTime = System.currentTimeMillis();
                            // Removes every pending callback and message on the handler, which
                            // stops the auto-advance while the finger is down.
                            handler.removeCallbacksAndMessages(null);
                            break;
                        case MotionEvent.ACTION_UP:
                            upX = (int) event.getX();
                            upTime = System.currentTimeMillis();
                            // Example: down at x=120 and up at x=120 after 300 ms is a tap; up at
                            // x=121, or after 500 ms, is not.
                            if (onViewClickListener != null && downX == upX && (upTime - downTime) < 500) {
                                // This is skipped if the pager came from the constructor without a
                                // listener.
                                onViewClickListener.viewClick(imgUrlList.get(position).getFrom_id(),imgUrlList.get(position).getFrom_idtype(),position);
                            }
                            // Rolling resumes whether or not the release was a tap.
                            startRoll();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            startRoll();
                            break;
                    }
                    // Consuming every event keeps this listener receiving the later MOVE, UP and
                    // CANCEL events of the same gesture.
                    return true;
                }
            });
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Receives the tapped item's from_id, its from_idtype and its page position.
     */
    public interface OnViewClickListener {
        void viewClick(int from_id,String from_idtype,int position);
    }
}

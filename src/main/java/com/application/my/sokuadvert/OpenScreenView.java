/*
 * Builds a splash-screen view that inflates a layout with an ad image, a skip area and a countdown
 * label, styles the skip button from XML attributes, and counts down from the skip time once per
 * second. A java.util.Timer thread drives the count, and each tick is posted to the UI thread to
 * update the label. setAdvertImagPath loads a local image file, or the path saved in default
 * shared preferences, and makes it open AdvertActivity with a link read from those preferences.
 * Skip clicks go to the AdvertOpenScreenListener passed to setOnSkipClickListener. The countdown
 * reaching zero does not call that listener.
 */
package com.application.my.sokuadvert;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalbenex.soku.activity.AdvertActivity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class OpenScreenView extends FrameLayout implements View.OnClickListener {

    private FrameLayout vskip;
    private TextView tvtime;
    private TextView tvskip;
    private ImageView ivadv;
    private LinearLayout vbut;
    private String mText;
    private int mTextColor;
    private int mBgColor;
    private int mTextGag;
    private float mTextSize;
    /**
     * Number of seconds the countdown shows first. The field default of 4 matches the fallback
     * used when the skiptime attribute is absent, and init overwrites it with the XML value.
     */
    private int mSkipTime = 4;
    /**
     * Stays null until setOnSkipClickListener is called.
     */
    private AdvertOpenScreenListener openScreenListener;
    /**
     * Created and started in init and cancelled in onDetachedFromWindow. A cancelled Timer cannot
     * be rescheduled, so the countdown does not restart if the view is attached again.
     */
    private Timer timer;


    public OpenScreenView(Context context) {
        this(context, null);
    }

    public OpenScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with no parent, so the child views can be styled before the whole layout is
        // added to this FrameLayout at the end of init.
        View view = View.inflate(context, R.layout.view_splash, null);
        ivadv = view.findViewById(R.id.iv_adv);
        vskip = view.findViewById(R.id.v_skip);
        tvtime = view.findViewById(R.id.tv_time);
        tvskip = view.findViewById(R.id.tv_skip);
        vbut = view.findViewById(R.id.v_but);

        // Attributes not set in XML fall back to the defaults given in each get call below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OpenScreenView, defStyleAttr, 0);
        mText = typedArray.getString(R.styleable.OpenScreenView_buttext);
        mTextColor = typedArray.getColor(R.styleable.OpenScreenView_buttxtcolor, Color.BLACK);
        mBgColor = typedArray.getColor(R.styleable.OpenScreenView_butcolor, Color.BLACK);
        mTextGag = typedArray.getResourceId(R.styleable.OpenScreenView_butbackground, 0);
        // getDimension returns pixels and 0 when the attribute is missing. That is why the size is
        // applied with COMPLEX_UNIT_PX and skipped when it is 0, which keeps the layout's own text
        // size.
        mTextSize = typedArray.getDimension(R.styleable.OpenScreenView_buttxtsize, 0);
        mSkipTime = typedArray.getInteger(R.styleable.OpenScreenView_skiptime, 4);
        typedArray.recycle();

        setButText(mText);
        if (mTextSize != 0) setButTextSize(mTextSize);
        setButTextColor(mTextColor);
        // A resource id of 0 clears the background. The setButBgColor call that follows replaces
        // this background with a plain color, which is black when butcolor is absent.
        setButBgRid(mTextGag);
        setButBgColor(mBgColor);

        // The timer fires first at once, then every 1000 ms. It is cancelled when the view is
        // detached from its window.
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
        addView(view);
    }

    // Counts the remaining skip seconds down once per second on the UI thread
    TimerTask timerTask = new TimerTask() {
        // time holds the number last shown. started makes the first tick read mSkipTime, so the
        // value used is the one current when the first posted runnable runs, not when the task is
        // built.
        int time;
        boolean started;

        @Override
        public void run() {
            // The Timer runs on its own thread, so the label update is posted to the view's UI
            // thread.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!started) {
                            // Adding 1 offsets the decrement below, so the first tick shows
                            // mSkipTime itself. With 4 the label reads 4, 3, 2, 1, 0 one second
                            // apart, then stays at 0 while the timer keeps firing.
                            time = mSkipTime + 1;
                            started = true;
                        }
                        if (time > 0) {
                            time--;
                        }
                        tvtime.setText(String.valueOf(time));
                    } catch (Exception e) {
                    }
                }
            });
        }
    };

    /**
     * An empty argument falls back to the path stored under splash_adv_path. The image is loaded
     * and made clickable only if the path names an existing file longer than 10 bytes; otherwise
     * the image view is left as it was and gets no click listener.
     */
    public void setAdvertImagPath(String splash_adv_link) {
        Context context = this.getContext();
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        if (TextUtils.isEmpty(splash_adv_link)) {
            splash_adv_link = settings.getString("splash_adv_path", "");
        }
        final File file = new File(splash_adv_link);
        if (!TextUtils.isEmpty(splash_adv_link) && file.exists() && file.length() > 10) {
            Glide.with(context).load(splash_adv_link)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不将原图和缩略图写到本地
                    .into(ivadv);
            ivadv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read when the image is clicked, not when it is loaded, so the
                    // latest saved value is used.
                    String link = settings.getString("splash_adv_link", "");
                    getContext().startActivity(AdvertActivity.getIntent2Me(getContext(), null, link));
                }
            });

        }
    }

    private void setSkipTime(int mSkipTime) {
        this.mSkipTime = mSkipTime;
    }

    /**
     * The skip area only becomes clickable here, so onClick below is reached only after this call.
     */
    public void setOnSkipClickListener(AdvertOpenScreenListener opListener) {
        this.openScreenListener = opListener;
        vskip.setOnClickListener(this);
    }

    private void setButBgColor(int but_bg_color) {
        vbut.setBackgroundColor(but_bg_color);
    }

    private void setButBgRid(int but_bg) {
        vbut.setBackgroundResource(but_bg);
    }

    private void setButTextColor(int but_text_color) {
        tvtime.setTextColor(but_text_color);
        tvskip.setTextColor(but_text_color);
    }

    private void setButTextSize(float but_text_size) {
        tvtime.setTextSize(TypedValue.COMPLEX_UNIT_PX, but_text_size);
        tvskip.setTextSize(TypedValue.COMPLEX_UNIT_PX, but_text_size);
    }

    private void setButText(String but_text) {
        tvskip.setText(but_text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the task so no more label updates are posted once the view leaves its window.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        // Only the skip area uses this class as its listener; the ad image has its own.
        openScreenListener.onClick();
    }
}

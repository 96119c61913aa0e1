/*
 * Builds one child row in code for each weather entry and animates flips with slide-up
 * translations set once in init. startWithEntity resets the flipper before rebuilding, so repeated
 * calls replace rows rather than append. createItemView and createText assemble each row from the
 * entity's icon, city and temperature.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalbenex.soku.entity.WeatherEntity;

import java.util.List;

/**
 * Vertical marquee of weather entries: one row per city (icon, city, temperature range), each row
 * sliding up out of view as the next slides in, every flip interval. A single entry just stays.
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds each slide lasts, shared by the incoming and outgoing animations.
     */
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 从下往上滚动
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // The outgoing row moves from its place to one full height of its own above (-1f), while
        // the incoming row starts one height below (1f), so both travel upward together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the rows with one per weather entry and starts flipping when there is more than one.
     */
    public void startWithEntity(List<WeatherEntity> list) {
        // Stopping and clearing first means the old rows never stay visible or keep flipping after
        // a new list arrives.
        stopFlipping();
        removeAllViews();
        // With null or empty input the method returns after clearing, leaving the view blank and
        // still.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (WeatherEntity entity : list) {
            addView(createItemView(entity));
        }
        if (list.size() > 1) {
            startFlipping();
        }
    }

    private View createItemView(WeatherEntity entity) {
        Context context = getContext();
        // Density converts dp to pixels. On a density-2.0 screen the 20dp icon becomes 40px and
        // each 6dp margin becomes 12px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);

        ImageView icon = new ImageView(context);
        int iconSize = (int) (20 * density);
        // Resource id 0 means no icon. The ImageView is still added at full size, leaving a blank
        // square so the city text keeps the same position.
        int iconId = entity.getIcon(context);
        if (iconId != 0) {
            icon.setImageResource(iconId);
        }
        item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView city = createText(context, entity.getCity());
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cityParams.leftMargin = (int) (6 * density);
        item.addView(city, cityParams);

        TextView temperature = createText(context, entity.getTemperature());
        LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tempParams.leftMargin = (int) (6 * density);
        item.addView(temperature, tempParams);
        return item;
    }

    private TextView createText(Context context, String text) {
        TextView tv = new TextView(context);
        // Null text becomes empty, so a missing city or temperature still produces a row.
        tv.setText(text == null ? "" : text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A single line keeps every row the same height, so the slide animations line up.
        tv.setSingleLine(true);
        return tv;
    }
}

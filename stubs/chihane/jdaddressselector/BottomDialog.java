/* Stand-in for JDAddressSelector's BottomDialog (not served by any registry): a level-by-level address picker at the bottom of the screen. */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Nation;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * 底部弹出的地址选择框。显示时向 AddressProvider 要国家列表，选中一项后再要下一级，
 * 直到选完街道，或者下一级返回空列表；然后把各级选中项交给 OnAddressSelectedListener 并关闭。
 * 某一级返回 null（加载失败）时停在该级，点击提示可重试。点上方的级别标签可回到那一级重选。
 */
public class BottomDialog extends Dialog {

    private static final int LEVEL_NATION = 0;
    private static final int LEVEL_PROVINCE = 1;
    private static final int LEVEL_CITY = 2;
    private static final int LEVEL_COUNTY = 3;
    private static final int LEVEL_STREET = 4;
    private static final int LEVEL_COUNT = 5;

    private static final int COLOR_SELECTED = 0xFFE53935;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    /** 每一级已加载的列表，未加载为 null */
    private final List<?>[] levelData = new List<?>[LEVEL_COUNT];
    /** 每一级选中的项，未选为 null */
    private final Object[] selected = new Object[LEVEL_COUNT];
    /** 正在显示（或正在加载）的级别 */
    private int currentLevel = LEVEL_NATION;
    /** 每次请求加一，过期的回调据此丢弃 */
    private int requestSeq;
    private boolean started;

    private final LinearLayout tabsLayout;
    private final ListView listView;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final LevelAdapter adapter = new LevelAdapter();

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：标题 + 关闭
        FrameLayout titleBar = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(0xFF999999);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setPadding(dp(16), 0, dp(16), 0);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // 级别标签：已选的名字，当前级未选时显示“请选择”
        HorizontalScrollView tabsScroll = new HorizontalScrollView(context);
        tabsScroll.setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabsScroll.addView(tabsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(tabsScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // 列表区：列表 / 加载中 / 失败提示
        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemChosen(position);
            }
        });
        body.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        body.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setText("加载失败，点击重试");
        messageView.setTextColor(0xFF999999);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(currentLevel);
            }
        });
        body.addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));

        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // 第一次显示时从国家开始加载
        if (!started) {
            started = true;
            load(LEVEL_NATION);
        }
    }

    /**
     * 向 AddressProvider 请求某一级的列表。上一级的选中项决定参数。
     */
    private void load(int level) {
        currentLevel = level;
        final int seq = ++requestSeq;
        levelData[level] = null;
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateTabs();
        if (addressProvider == null) {
            onLevelData(seq, level, null);
            return;
        }
        switch (level) {
            case LEVEL_NATION:
                addressProvider.provideNation(new Receiver<Nation>(seq, level));
                break;
            case LEVEL_PROVINCE:
                addressProvider.provideProvinces(new Receiver<Province>(seq, level));
                break;
            case LEVEL_CITY:
                addressProvider.provideCitiesWith(((Province) selected[LEVEL_PROVINCE]).id,
                        new Receiver<City>(seq, level));
                break;
            case LEVEL_COUNTY:
                addressProvider.provideCountiesWith(((City) selected[LEVEL_CITY]).id,
                        new Receiver<County>(seq, level));
                break;
            case LEVEL_STREET:
                addressProvider.provideStreetsWith(((County) selected[LEVEL_COUNTY]).id,
                        new Receiver<Street>(seq, level));
                break;
        }
    }

    private void onLevelData(int seq, int level, List<?> data) {
        if (seq != requestSeq) {
            // 已经切到别的级别，丢弃
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (data == null) {
            messageView.setVisibility(View.VISIBLE);
            return;
        }
        if (data.isEmpty()) {
            // 没有下一级：选择到此结束
            finishSelection();
            return;
        }
        levelData[level] = data;
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
        updateTabs();
    }

    private void onItemChosen(int position) {
        List<?> data = levelData[currentLevel];
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        selected[currentLevel] = data.get(position);
        // 重新选择后，更深的级别全部作废
        for (int l = currentLevel + 1; l < LEVEL_COUNT; l++) {
            selected[l] = null;
            levelData[l] = null;
        }
        if (currentLevel == LEVEL_STREET) {
            finishSelection();
        } else {
            load(currentLevel + 1);
        }
    }

    /**
     * 回到某一级（点击标签），显示已加载的列表。
     */
    private void showLevel(int level) {
        if (levelData[level] == null) {
            load(level);
            return;
        }
        requestSeq++;
        currentLevel = level;
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateTabs();
        int index = levelData[level].indexOf(selected[level]);
        listView.setSelection(Math.max(index, 0));
    }

    private void finishSelection() {
        requestSeq++;
        if (listener != null) {
            listener.onAddressSelected((Nation) selected[LEVEL_NATION], (Province) selected[LEVEL_PROVINCE],
                    (City) selected[LEVEL_CITY], (County) selected[LEVEL_COUNTY], (Street) selected[LEVEL_STREET]);
        }
        dismiss();
    }

    private void updateTabs() {
        tabsLayout.removeAllViews();
        for (int l = 0; l < LEVEL_COUNT; l++) {
            if (levelData[l] == null && l != currentLevel) {
                continue;
            }
            final int level = l;
            TextView tab = new TextView(getContext());
            tab.setText(selected[l] != null ? nameOf(selected[l]) : "请选择");
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(l == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Nation) {
            return ((Nation) item).name;
        } else if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        } else if (item instanceof Street) {
            return ((Street) item).name;
        }
        return String.valueOf(item);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * 接收某一级的数据；可能在任意线程回调，统一切回主线程。
     */
    private class Receiver<T> implements AddressProvider.AddressReceiver<T> {

        private final int seq;
        private final int level;

        Receiver(int seq, int level) {
            this.seq = seq;
            this.level = level;
        }

        @Override
        public void send(final List<T> data) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onLevelData(seq, level, data);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLevelData(seq, level, data);
                    }
                });
            }
        }
    }

    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            List<?> data = levelData[currentLevel];
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return levelData[currentLevel].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : null;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPadding(dp(16), 0, dp(16), 0);
                view.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
            Object item = getItem(position);
            boolean checked = item == selected[currentLevel];
            view.setText(checked ? nameOf(item) + "  ✓" : nameOf(item));
            view.setTextColor(checked ? COLOR_SELECTED : COLOR_NORMAL);
            return view;
        }
    }
}

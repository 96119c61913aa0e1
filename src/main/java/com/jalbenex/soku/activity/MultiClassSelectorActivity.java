package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IMultiClassSelectorInterface;
import com.jalbenex.soku.presenter.IMultiClassSelectorPresenter;
import com.jalbenex.soku.presenter.MultiClassSelectorPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级分类选择：第一级由调用方传入，有子级的项向服务器取下一级（最多三级）。
 * 选中叶子项后以 resultCode 200 返回，选中的 GroupEntity 放在 extras 的 "group" 里。
 */
public class MultiClassSelectorActivity extends PPBaseActivity implements IMultiClassSelectorInterface {

    /**
     * 调用方在 onActivityResult 里比对的 resultCode（各发布页的 REQUEST_SELECT）
     */
    public static final int RESULT_SELECT = 200;
    /**
     * 服务器分类最多三级，第三级（type 2）的项一律当作选中
     */
    private static final int MAX_LEVEL = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_class)
    ListView lvClass;

    private int selectRootId;
    private String title;
    /**
     * 每一级的列表和进入该级时点中的父项，下标就是 presenter 的 type
     */
    private final List<List<GroupEntity>> levels = new ArrayList<>();
    /**
     * parents.get(i) is the item that opened levels.get(i + 1), so parents is normally one shorter
     * than levels. While a child request is pending it holds one extra entry, which is what
     * isRequesting checks.
     */
    private final List<GroupEntity> parents = new ArrayList<>();
    /**
     * The adapter keeps this exact list, so showLevel refills it in place rather than handing the
     * adapter a new list.
     */
    private final List<GroupEntity> current = new ArrayList<>();
    private GroupAdapter adapter;
    private MultiClassSelectorPresenter presenter;

    /**
     * rootId 是分类所属的根（0 表示本地列表，不会再向服务器取子级）；groups 是第一级选项。
     */
    public static Intent getIntentToMe(Context context, int rootId, ArrayList<GroupEntity> groups, String title) {
        Intent intent = new Intent(context, MultiClassSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("groups", groups);
        intent.putExtras(bundle);
        intent.putExtra("rootid", rootId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_class_selector);
        ButterKnife.bind(this);
        presenter = new IMultiClassSelectorPresenter(this);

        selectRootId = getIntent().getIntExtra("rootid", 0);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title == null ? "" : title);

        List<GroupEntity> first = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // A missing groups extra leaves the first level empty.
        if (extras != null && extras.getSerializable("groups") != null) {
            @SuppressWarnings("unchecked")
            List<GroupEntity> groups = (List<GroupEntity>) extras.getSerializable("groups");
            first.addAll(groups);
        }

        adapter = new GroupAdapter(mContext, current);
        lvClass.setAdapter(adapter);
        lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupEntity group = current.get(position);
                int level = levels.size() - 1;
                // 只有会发请求的情况才转圈；叶子项和第三级由 presenter 直接 finishSelect
                if (1 == group.getHAS_CHILD() && level < MAX_LEVEL) {
                    showWaitingDialog();
                    // Recorded before the request so that isRequesting turns true and showChildren
                    // can find the parent when the children arrive.
                    parents.add(group);
                }
                presenter.click(TAG, MultiClassSelectorActivity.this, level, group, selectRootId);
            }
        });
        // Must run after the adapter is set, because showLevel notifies it.
        pushLevel(first);
    }

    private void pushLevel(List<GroupEntity> groups) {
        levels.add(groups);
        showLevel();
    }

    private void showLevel() {
        current.clear();
        current.addAll(levels.get(levels.size() - 1));
        adapter.notifyDataSetChanged();
        lvClass.setSelection(0);
        // 子级页面的标题是点中的父项名
        if (levels.size() > 1) {
            // Index levels.size() - 2 is the parent that opened the shown level. For example, with
            // three levels this reads parents.get(1).
            tvTitle.setText(parents.get(levels.size() - 2).getGROUP_NAME());
        } else {
            tvTitle.setText(title == null ? "" : title);
        }
    }

    /**
     * 子级为空时父项本身就是可选的最后一级
     */
    private void showChildren(GroupListEntity entity) {
        hideWaitingDialog();
        if (!isRequesting()) {
            // 用户已经退回上一级，迟到的结果不再显示
            return;
        }
        GroupEntity parent = parents.get(parents.size() - 1);
        if (entity == null || entity.getGroup() == null || entity.getGroup().isEmpty()) {
            finishSelect(parent);
            return;
        }
        pushLevel(entity.getGroup());
    }

    @Override
    public void setCityNetRequestSuccess(GroupListEntity entity) {
        showChildren(entity);
    }

    @Override
    public void setAreaNetRequestSuccess(GroupListEntity entity) {
        showChildren(entity);
    }

    @Override
    public void finishSelect(GroupEntity groupEntity) {
        hideWaitingDialog();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", groupEntity);
        data.putExtras(bundle);
        // Callers match on RESULT_SELECT. Leaving through onBackPressed sets no result, so the
        // caller sees RESULT_CANCELED.
        setResult(RESULT_SELECT, data);
        finish();
    }

    /**
     * 在子级里返回上一级；第一级返回时关闭页面（不带结果）。
     * 请求失败时 presenter 也走这里：第一级的请求失败关闭页面，第二级的退回第一级。
     */
    @Override
    public void onBackPressed() {
        hideWaitingDialog();
        if (isRequesting()) {
            // 还没回来（或失败了）的请求作废
            parents.remove(parents.size() - 1);
        }
        if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            parents.remove(parents.size() - 1);
            showLevel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点中有子级的项后、子级回来前，父项已记下而还没有对应的一级
     */
    private boolean isRequesting() {
        return parents.size() == levels.size();
    }

    /**
     * 一行一个分类名；有子级的后面带箭头
     */
    static class GroupAdapter extends BaseAdapter {
        private final Context context;
        private final List<GroupEntity> groups;

        GroupAdapter(Context context, List<GroupEntity> groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return groups.get(position).getID();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so both the name and the arrow visibility are set on every
                // call.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_multi_class, parent, false);
            }
            GroupEntity group = groups.get(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            View ivArrow = convertView.findViewById(R.id.iv_arrow);
            tvName.setText(group.getGROUP_NAME());
            ivArrow.setVisibility(1 == group.getHAS_CHILD() ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}

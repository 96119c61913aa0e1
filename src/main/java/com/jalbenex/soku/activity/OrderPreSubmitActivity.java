/*
 * Shows a discount's bonus items with plus and minus steppers, keeps the chosen quantities, and
 * hands them to the order submit screen. The discount arrives as an intent extra, and its items
 * feed the main list, while cartList (selection order) and cartMap (item to quantity) hold the
 * selection shared by both adapters and the click handlers. Stepper taps update cartMap, then
 * refreshCart recomputes the badge and total and notifies both adapters, whose getView calls
 * redraw rows from cartMap. A cart panel lists only selected items and can be toggled, cleared or
 * edited in place. Submitting requires a logged-in user.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.BonusEntity;
import com.jalbenex.soku.entity.CartListEntity;
import com.jalbenex.soku.entity.CartMapEntity;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.NoScrollListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPreSubmitActivity extends PPBaseActivity {
    /**
     * Must be present as the "discount" extra, because onCreate reads its items, image and title
     * right away.
     */
    DiscountDetailEntity discount;
    List<BonusEntity> bonusEntities;
    /**
     * Quantity per selected item, keyed by the entity itself; it is the source for counts, badge
     * and total, and an item with no entry counts as unselected.
     */
    Map<BonusEntity,Integer> cartMap;
    /**
     * Selected items in the order they were first added; the cart panel and the submitted list
     * both follow this order.
     */
    List<BonusEntity> cartList;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_item)
    NoScrollListView lvItem;
    ListPreSubmitAdapter myAdapter;
    ListCartAdapter cartAdapter;
    @BindView(R.id.rl_hide)
    RelativeLayout rlHide;
    @BindView(R.id.view_hide)
    View viewHide;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.lv_cart)
    ListView lvCart;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.iv_purchase)
    ImageView ivPurchase;
    /**
     * Badge showing the total number of units selected, hidden when zero.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_purchase)
    RelativeLayout rlPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pre_submit);
        // Binding must come after setContentView so the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        actionId = 110100;
        rootId = 0;
        itemId = 0;
        cartList = new ArrayList<>();
        discount = (DiscountDetailEntity) getIntent().getSerializableExtra("discount");
        cartMap = new HashMap<>();
        // The main adapter reads this list directly, so items appear in the discount's own order.
        bonusEntities = discount.getBONUS_ITEM();
        Glide.with(mContext).load(discount.getDataItem().getIMG_SRC()).asBitmap().centerCrop()
                .placeholder(R.mipmap.default640).into(ivImg);
        tvTitle.setText(discount.getDataItem().getTITLE());
        myAdapter = new ListPreSubmitAdapter();
        cartAdapter = new ListCartAdapter();
        // Both adapters are attached up front; the cart adapter starts empty and fills as items
        // are added.
        lvItem.setAdapter(myAdapter);
        lvCart.setAdapter(cartAdapter);
    }

    @OnClick({R.id.tv_submit, R.id.rl_hide, R.id.view_hide, R.id.tv_clear, R.id.iv_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Without a login or loaded user info, the tap only opens the login screen and the
                // selection is kept.
                if(!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    if(cartList.size()>0){
                        Intent intent = new Intent(OrderPreSubmitActivity.this,OrderSubmitActivity.class);
                        List<BonusEntity> entities = new ArrayList<>();
                        // Writes each item's chosen quantity onto the entity itself, so the
                        // serialized cart carries counts on its own. Example: cartMap {A=2, B=1}
                        // sets A's count to 2 and B's to 1.
                        for(BonusEntity entity : cartList){
                            entity.setCount(cartMap.get(entity));
                            entities.add(entity);
                        }
                        CartListEntity cl = new CartListEntity(entities);
                        intent.putExtra("cart",cl);
                        intent.putExtra("discount",discount);
                        // The list, the discount and the wrapped map are all passed, so the next
                        // screen receives the same selection in two forms.
                        intent.putExtra("cartMap",new CartMapEntity(cartMap));
                        startActivity(intent);
                    }else{
                        ToastUtil.show(mContext,"至少选择一项");
                    }
                }

                break;
            case R.id.rl_hide:
                // Hiding the panel redraws the main list so its steppers reflect any edits made in
                // the cart panel.
                rlCart.setVisibility(View.GONE);
                myAdapter.notifyDataSetChanged();
                break;
            case R.id.view_hide:
                rlCart.setVisibility(View.GONE);
                myAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_clear:
                // Clearing both collections resets every row to unselected on the next redraw, and
                // refreshCart then hides the badge and shows a total of 0.0.
                cartList.clear();
                cartMap.clear();
                myAdapter.notifyDataSetChanged();
                rlCart.setVisibility(View.GONE);
                cartAdapter.notifyDataSetChanged();
                refreshCart();
                break;
            case R.id.iv_purchase:
                // Toggles the cart panel; it opens only when something is selected, so a tap with
                // an empty cart does nothing.
                if(rlCart.getVisibility() == View.VISIBLE){
                    rlCart.setVisibility(View.GONE);
                    myAdapter.notifyDataSetChanged();
                }else{
                    if(cartList.size() >0){
                        rlCart.setVisibility(View.VISIBLE);
                        cartAdapter.notifyDataSetChanged();
                    }

                }
                break;
        }
    }

    /**
     * Lists every bonus item of the discount with its price, struck-through original price,
     * remaining stock, expiry and a quantity stepper. Rendering a row both reads cartMap and
     * corrects it for that item.
     */
    class ListPreSubmitAdapter extends BaseAdapter {

        public ListPreSubmitAdapter() {}

        @Override
        public int getCount() {
            return bonusEntities.size();
        }

        @Override
        public BonusEntity getItem(int position) {
            return bonusEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return bonusEntities.get(position).getID();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A recycled row keeps its holder in the tag, so view lookups happen once per inflated
            // row.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_order_pre_submit, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BonusEntity dataItem = bonusEntities.get(position);
            viewHolder.tvTitle.setText(dataItem.getITEM_NAME());
            viewHolder.tvPrice.setText("" + dataItem.getITEM_PRICE());
            viewHolder.tvOprice.setText("" + dataItem.getORGIN_PRICE());
            // Sets the paint flags outright to strike-through only, replacing any other flags on
            // that paint.
            viewHolder.tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Remaining stock is total minus already ordered; for example, 10 total and 7 ordered
            // leaves 3. A negative result is displayed as 0.
            int left = dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM();
            if(left>0){
                viewHolder.tvStore.setText("" +left);
            }else{
                viewHolder.tvStore.setText("0");
            }
            // EXPIRED must be a numeric string, since it goes through Long.parseLong before
            // formatting.
            viewHolder.tvExp.setText("有效期截止至"+DateUtils.getMyDateString("yyyy-MM-dd HH:mm",Long.parseLong(dataItem.getEXPIRED())));

            // Sold-out rows hide both buttons, show a fixed label in the count field and drop the
            // item from cartMap, so it no longer adds to the total.
            if(left<=0){
                viewHolder.ivMinus.setVisibility(View.GONE);
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.tvCount.setVisibility(View.VISIBLE);
                viewHolder.tvCount.setText("已售完");
                cartMap.remove(dataItem);
            }else{
                // With no cartMap entry only the add button shows, and the hidden count is reset
                // to 0 so the add handler parses from zero.
                if(cartMap.get(dataItem) == null){
                    viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add);
                    viewHolder.ivMinus.setVisibility(View.GONE);
                    viewHolder.tvCount.setVisibility(View.GONE);
                    viewHolder.tvCount.setText("0");
                }else{
                    // A quantity at or above the remaining stock is clamped down to it and the add
                    // icon is shown disabled; for example, quantity 5 with 3 left becomes 3.
                    if(cartMap.get(dataItem) >= (dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM())){
                        viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add_disabled);
                        viewHolder.ivMinus.setVisibility(View.VISIBLE);
                        viewHolder.tvCount.setVisibility(View.VISIBLE);
                        viewHolder.ivMinus.setImageResource(R.mipmap.icon_order_minus);
                        viewHolder.tvCount.setText(""+ (dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM()));
                        cartMap.put(dataItem,dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM());
                    }else{
                        viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add);
                        viewHolder.ivMinus.setVisibility(View.VISIBLE);
                        viewHolder.tvCount.setVisibility(View.VISIBLE);
                        viewHolder.ivMinus.setImageResource(R.mipmap.icon_order_minus);
                        viewHolder.tvCount.setText(""+cartMap.get(dataItem));
                    }
                }

            }

            // Listeners are set on every bind, replacing those left by the row's previous item, so
            // each closure acts on the item now shown.
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The current quantity is read back from the count label, not from
                        // cartMap; a label that is not a number, such as the sold-out text, lands
                        // in the catch and hides the button.
                        int c =Integer.parseInt(viewHolder.tvCount.getText().toString());
                        // Adds one only while below the remaining stock. Example: with 3 left and
                        // c = 2 the count becomes 3, and since 3 − 2 == 1 the add icon turns
                        // disabled.
                        if(dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM() > c){
                            viewHolder.tvCount.setText(""+(c+1));
                            viewHolder.ivMinus.setVisibility(View.VISIBLE);
                            viewHolder.tvCount.setVisibility(View.VISIBLE);
                            if(dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM() - c == 1){
                                viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add_disabled);
                            }
                            cartMap.put(dataItem,c+1);
                            // The item enters cartList only on its first add, which preserves
                            // first-selection order.
                            if(cartList.indexOf(dataItem)<0){
                                cartList.add(dataItem);
                            }
                            refreshCart();
                        }
                        // Also disables the icon when the tap reaches the limit or the count is
                        // already at it.
                        if(dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM() <= (c+1)){
                            viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add_disabled);
                        }

                    }catch (NumberFormatException e){
                        viewHolder.ivAdd.setVisibility(View.GONE);
                    }
                }
            });
            viewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the quantity from the label; the minus button is visible only when the
                    // label shows a number.
                    int c =Integer.parseInt(viewHolder.tvCount.getText().toString());
                    if(c>0){
                        viewHolder.tvCount.setText(""+(c - 1) );
                        viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add);
                        // Going from 1 to 0 deselects the item: it leaves both cartMap and
                        // cartList, and the row returns to its add-only look.
                        if(c==1){
                            viewHolder.ivMinus.setVisibility(View.GONE);
                            viewHolder.tvCount.setVisibility(View.GONE);
                            cartMap.remove(dataItem);
                            cartList.remove(dataItem);
                            viewHolder.tvCount.setText("0");
                        }else{
                            cartMap.put(dataItem,c-1);
                            viewHolder.tvCount.setText(""+(c - 1) );
                        }
                    }
                    // refreshCart runs even when nothing changed, redrawing both lists.
                    refreshCart();
                }
            });


            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_oprice)
            TextView tvOprice;
            @BindView(R.id.iv_minus)
            ImageView ivMinus;
            @BindView(R.id.tv_count)
            TextView tvCount;
            @BindView(R.id.iv_add)
            ImageView ivAdd;
            @BindView(R.id.tv_store)
            TextView tvStore;
            @BindView(R.id.tv_exp)
            TextView tvExp;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Lists only selected items, in cartList order, with a stepper that edits cartMap directly.
     * Every cartList item must have a cartMap entry, since counts are unboxed from it.
     */
    class ListCartAdapter extends BaseAdapter {

        public ListCartAdapter() {}

        @Override
        public int getCount() {
            return cartList.size();
        }

        @Override
        public Object getItem(int position) {
            return cartList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return cartList.get(position).getID();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_cart, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BonusEntity dataItem = cartList.get(position);
            viewHolder.tvTitle.setText(dataItem.getITEM_NAME());
            viewHolder.tvPrice.setText("NZ$"+ dataItem.getITEM_PRICE());
            // Shows the quantity from cartMap; the panel is shown only while cartList is
            // non-empty.
            viewHolder.tvCount.setText(""+String.valueOf(cartMap.get(dataItem)));
            // The add icon is disabled once the quantity has reached the remaining stock.
            if(cartMap.get(dataItem) >= dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM()){
                viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add_disabled);
            }else{
                viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add);
            }
            viewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int c =cartMap.get(dataItem);
                    if(1==c){
                        // Removes by the position captured at bind time, then redraws this list at
                        // once so positions match again before the next tap.
                        cartList.remove(position);
                        cartMap.remove(dataItem);
                        ListCartAdapter.this.notifyDataSetChanged();
                    }else if(c >1){
                        viewHolder.tvCount.setText(""+ (c-1));
                        cartMap.put(dataItem,c-1);
                    }
                    refreshCart();
                }
            });
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int c =cartMap.get(dataItem);
                    // Clamps to the remaining stock: with 3 left, c = 2 gives 3 and a disabled
                    // icon, and c = 3 stays at 3.
                    if(c+1 >= dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM()){
                        viewHolder.ivAdd.setImageResource(R.mipmap.icon_order_add_disabled);
                        cartMap.put(dataItem,dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM());
                        viewHolder.tvCount.setText(""+ (dataItem.getTOTAL_NUM() - dataItem.getORDER_NUM()));
                    }else{
                        cartMap.put(dataItem,c+1);
                        viewHolder.tvCount.setText(""+(c+1));
                    }
                    // refreshCart also redraws the main list, keeping its steppers in step with
                    // edits made here.
                    refreshCart();

                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.iv_minus)
            ImageView ivMinus;
            @BindView(R.id.tv_count)
            TextView tvCount;
            @BindView(R.id.iv_add)
            ImageView ivAdd;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Recomputes the badge count and the total price from cartMap only. ITEM_PRICE must parse as a
     * number; the total is summed exactly. For example, 2 × "12.5" plus 1 × "3" gives 28.0.
     */
    private void refreshCart(){
        BigDecimal totalPrice = BigDecimal.ZERO;
        int count = 0;
        for (Map.Entry<BonusEntity, Integer> entry : cartMap.entrySet()) {
            // The badge count sums units, not distinct items: {A=2, B=1} gives a badge of 3.
            int p = cartMap.get(entry.getKey());
            count = count +p;
            BigDecimal str = new BigDecimal(entry.getKey().getITEM_PRICE().trim());
            totalPrice = totalPrice.add(str.multiply(new BigDecimal(p)));
        }
        if(count ==0){
            tvCount.setVisibility(View.GONE);
            tvCount.setText(""+count);
        }else{
            tvCount.setText(""+count);
            tvCount.setVisibility(View.VISIBLE);
        }
        tvPrice.setText(""+totalPrice.doubleValue());
        // Notifying both adapters makes every row redraw from the updated cartMap, which also
        // reapplies the stock clamps.
        myAdapter.notifyDataSetChanged();
        cartAdapter.notifyDataSetChanged();
    }

}

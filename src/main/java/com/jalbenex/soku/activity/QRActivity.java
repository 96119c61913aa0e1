/*
 * Shows a QR code built from the order's reservation code, along with how many uses remain. The
 * order arrives as a Serializable extra, which getIntentToMe puts into the intent.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.util.CodeUtils;
import com.jalbenex.soku.util.DensityUtils;

public class QRActivity extends PPBaseActivity {
    ImageView ivQr;
    TextView tvUse;
    TextView tvLeft;
    TextView tvTitle;
    OrderListEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);
        // This needs the "order" extra; without it, order is null and the next line throws.
        order = (OrderListEntity) getIntent().getExtras().getSerializable("order");
        // The QR content is the fixed prefix followed by the reservation code, drawn as a 146 dp
        // square converted to pixels.
        Bitmap bitmap =  CodeUtils.createImage("soku://E-Code/"+order.getRESERVATION_CODE(), DensityUtils.dip2px(mContext,146), DensityUtils.dip2px(mContext,146), null);
        ivQr.setImageBitmap(bitmap);
        tvTitle.setText("券号 "+order.getRESERVATION_CODE());
        // Remaining uses are COUNT minus USED_COUNT and are shown in red; for example, 10 and 3
        // give 7.
        String s = "<html>可以使用<font color=\"#EA5440\">"+(order.getCOUNT()-order.getUSED_COUNT())+"</font>次</html>";
        tvUse.setText(Html.fromHtml(s));
        tvLeft.setText("(共"+order.getCOUNT()+"次，已使用"+order.getUSED_COUNT()+"次)");
    }

    public static Intent getIntentToMe(Context context, OrderListEntity order){
        Intent intent = new Intent(context,QRActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("order",order);
        intent.putExtras(bundle);
        return intent;
    }
}

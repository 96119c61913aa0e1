/*
 * Lets the user pick one of two payment options for an order whose details arrive as intent
 * extras, then opens PayActivity with the URLs in the server reply. onCreate reads the extras, and
 * onClick, wired by the generated binding class, sends the request through VSportPayModel when
 * issport is set or through the presenter otherwise. The reply comes back through success, where
 * the code decides which entity shape is parsed and which PayActivity overload is used.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.EnrollPayTypeAliEntity;
import com.jalbenex.soku.entity.EnrollPayTypeCreEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IPaytypeInterface;
import com.jalbenex.soku.model.VSportPayModel;
import com.jalbenex.soku.presenter.IPaytypePresenter;
import com.jalbenex.soku.presenter.PaytypePresenter;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.Utils;

import org.json.JSONObject;

public class PaytypeActivity extends PPBaseActivity implements IPaytypeInterface, IOtherResultCallBack {

    private PaytypePresenter paytypePresenter;
    /**
     * Filled from extras in onCreate; absent keys fall back to null, 0, false, or 1 for
     * orderstate.
     */
    String order_id;
    int oid;
    private boolean issport;
    private int orderstate;
    float price;
    String itemName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytype);
        ButterKnife.bind(this);
        // These fields are inherited from PPBaseActivity and are set before the extras are read.
        actionId = 110060;
        rootId = 0;
        itemId = 0;

        paytypePresenter = new IPaytypePresenter(this);
        order_id = getIntent().getStringExtra("order_id");
        oid = getIntent().getIntExtra("oid",0);
        // Only the five-argument getIntentToMe writes price, so an intent from the sport overload
        // leaves it at 0.
        price = getIntent().getFloatExtra("price",0);
        itemName = getIntent().getStringExtra("itemName");
        // Only the six-argument getIntentToMe writes issport and orderstate, so the other overload
        // gives false and 1.
        issport = getIntent().getBooleanExtra("issport",false);
        orderstate = getIntent().getIntExtra("orderstate",1);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_credit:
                if(issport){
                    VSportPayModel vSportPayModel = new VSportPayModel();
                    // The boolean and int arguments differ per row: false and 0 here, true and 1
                    // for ll_alipay.
                    vSportPayModel.netRequets(orderstate,false,order_id,0,this);
                }else {
                    paytypePresenter.credit(TAG, this, order_id,oid);
                }
                // Tracking fires as soon as the request is sent, whether or not it later succeeds.
                userEventTrack(120175);
                break;
            case R.id.ll_alipay:
                if(issport){
                    VSportPayModel vSportPayModel = new VSportPayModel();
                    vSportPayModel.netRequets(orderstate,true, order_id,1,this);
                }else {
                    paytypePresenter.alipay(TAG, this, order_id, oid);
                }
                userEventTrack(120176);
                break;
        }
    }

    /**
     * Overload for the issport path: it carries orderstate but no price.
     */
    public static Intent getIntentToMe(Context context,boolean issport,int oid, String itemGourpId,int orderstate,String itemName) {
        Intent intent = new Intent(context, PaytypeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("order_id", itemGourpId);
        intent.putExtra("oid", oid);
        intent.putExtra("orderstate", orderstate);
        intent.putExtra("itemName", itemName);
        intent.putExtra("issport", issport);
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * Overload for the presenter path: it carries price but leaves issport unset (false).
     */
    public static Intent getIntentToMe(Context context,int oid, String itemGourpId,float price,String itemName) {
        Intent intent = new Intent(context, PaytypeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("order_id", itemGourpId);
        intent.putExtra("oid", oid);
        intent.putExtra("price", price);
        intent.putExtra("itemName", itemName);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void success(JSONObject jsonObject, int code) {
        LogUtil.showLog("nettt",jsonObject.toString());
        // Any exception from parsing or from a null getData() is caught and dropped, so the user
        // stays on this screen with no payment page.
        try {
        // Code 0 is parsed as the credit shape, which has success and failure URLs; any other code
        // is parsed as the alipay shape with a merchant URL.
        if(code == 0){
            EnrollPayTypeCreEntity enrollPayTypeCreEntity = new Gson().fromJson(jsonObject.toString(), EnrollPayTypeCreEntity.class);
            String url = enrollPayTypeCreEntity.getData().getUrl();
            startActivity(Utils.getMyIntent(PayActivity.getIntentToMe(mContext, enrollPayTypeCreEntity.getData().getSuccessUrl(), enrollPayTypeCreEntity.getData().getFailureUrl(), issport,url, oid), 120175));
            // finish removes this chooser, so pressing back from the payment page skips it.
            finish();
        }else{
            EnrollPayTypeAliEntity enrollPayTypeAliEntity = new Gson().fromJson(jsonObject.toString(), EnrollPayTypeAliEntity.class);
            String url = enrollPayTypeAliEntity.getData().getUrl();
            startActivity(Utils.getMyIntent(PayActivity.getIntentToMe(mContext,issport,url,enrollPayTypeAliEntity.getData().getMerchant_url(),oid), 120176));
            finish();
        }
        }catch (Exception e){

        }
    }

    /**
     * Failures do nothing here, so the chooser stays open for another try.
     */
    @Override
    public void failure(int code) {
    }

}

/*
 * Loads one order's details for the current user and maps its status to a label and to the
 * visibility of the pay, cancel and delete buttons in the IOrderDetailInterface view. cancle and
 * delete each ask for confirmation in an AlertDialog and send a status-change request with a type
 * code. On success they update the view to the new state, show a toast and finish the activity.
 * When no user is logged in, both open LoginActivity instead of the dialog. Every failure path,
 * whether a network failure, an unexpected info code or an exception while parsing, ends in a
 * toast.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.entity.OrderDetailEntity;
import com.jalbenex.soku.interface1.IOrderDetailInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.OrderDetailModel;
import com.jalbenex.soku.model.VOrderDetailModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IOrderDetailPresenter extends OrderDetailPresenter {


    /**
     * A VOrderDetailModel created in the constructor, used for the detail, cancel and delete
     * requests.
     */
    private final OrderDetailModel model;
    private IOrderDetailInterface baseInterface;


    public IOrderDetailPresenter(IOrderDetailInterface orderDetailInterface) {
        super(orderDetailInterface);
        this.baseInterface = orderDetailInterface;
        model = new VOrderDetailModel();
    }

    @Override
    public void netRequest(final String TAG, final Activity mContext, int id) {
        // The request carries the user id and token from UserManager plus the order id; netRequest
        // itself does not check login.
        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + UserManager.getInstance().getUid());
        map.put("token", UserManager.getInstance().getToken());
        map.put("id", "" + id);
        String netAddress = SortUtil.getUrl(map);
        model.netRequest(TAG, netAddress, new IResultCallBack() {
            @Override
            public void success(JSONObject jso) {
                // The raw response is logged before its info code is checked.
                LogUtil.showLog("netrrrr", jso.toString());
                try {
                    // Only info 23303 counts as a loaded order; any other code shows the failure
                    // toast.
                    if (23303 == jso.getInt("info")) {

                        OrderDetailEntity entity = new Gson().fromJson(jso.get("data").toString(),
                                OrderDetailEntity.class);
                        // The entity is handed to the view before the status is read, so if
                        // getOrder() returns null the view already holds it when the exception
                        // path shows the failure toast.
                        baseInterface.setOrder(entity);
                        String des = "";
                        // Status 1 shows pay and cancel, status 5 shows only delete, and every
                        // other value, unknown ones included, hides all three buttons; des is the
                        // label later passed on with the entity.
                        switch (entity.getOrder().getSTATUS()) {
                            case 1:
                                des = "订单未支付";
                                baseInterface.setTvPayVisibility(View.VISIBLE);
                                baseInterface.setTvCancelVisible(View.VISIBLE);
                                baseInterface.setTvDeleteVisible(View.GONE);
                                break;
                            case 2:
                                des = "订单已支付";
                                baseInterface.setTvPayVisibility(View.GONE);
                                baseInterface.setTvCancelVisible(View.GONE);
                                baseInterface.setTvDeleteVisible(View.GONE);
                                break;
                            case 3:
                                des = "订单已失效";
                                baseInterface.setTvPayVisibility(View.GONE);
                                baseInterface.setTvCancelVisible(View.GONE);
                                baseInterface.setTvDeleteVisible(View.GONE);
                                break;
                            case 4:
                                des = "订单已使用";
                                baseInterface.setTvPayVisibility(View.GONE);
                                baseInterface.setTvCancelVisible(View.GONE);
                                baseInterface.setTvDeleteVisible(View.GONE);
                                break;
                            case 5:
                                des = "已取消";
                                baseInterface.setTvPayVisibility(View.GONE);
                                baseInterface.setTvCancelVisible(View.GONE);
                                baseInterface.setTvDeleteVisible(View.VISIBLE);
                                break;
                            case 6:
                                des = "已删除";
                                baseInterface.setTvPayVisibility(View.GONE);
                                baseInterface.setTvCancelVisible(View.GONE);
                                baseInterface.setTvDeleteVisible(View.GONE);
                                break;
                            default:
                                des = "订单出错";
                                baseInterface.setTvPayVisibility(View.GONE);
                                baseInterface.setTvCancelVisible(View.GONE);
                                baseInterface.setTvDeleteVisible(View.GONE);
                                break;
                        }
                        // Called after the switch, so des always holds one of the labels, the
                        // default one for any status outside 1 to 6.
                        baseInterface.setNetRequestSuccess(des, entity);
                    } else {
                        ToastUtil.show(mContext, "订单获取失败");
                    }
                } catch (Exception e) {
                    ToastUtil.show(mContext, "订单获取失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                ToastUtil.show(mContext, "订单获取失败");
            }
        });
    }


    @Override
    public void cancle(final String TAG, final Activity mContext, final String order_id) {
        // Login is checked before the dialog is built; the request itself only runs once the user
        // presses the positive button.
        if (UserManager.getInstance().isLogin()) {
            new AlertDialog(mContext).builder().setTitle("取消订单")
                    .setMsg("订单取消后不可恢复，确认取消？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, String> cancleMap = new HashMap<>();
                            cancleMap.put("order_id", order_id);
                            // type 5 is the same value that the status switch in netRequest maps
                            // to the cancelled state.
                            cancleMap.put("type", "5");
                            cancleMap.put("token", UserManager.getInstance().getToken());
                            cancleMap.put("userid", "" + UserManager.getInstance().getUid());
                            String netAddress = SortUtil.getUrl(cancleMap);
                            // cancleRequest and deleteRequest are separate model calls even though
                            // the two URLs differ only in type.
                            model.cancleRequest(TAG, netAddress, new IResultCallBack() {

                                @Override
                                public void success(JSONObject jso) {
                                    try {
                                        // Cancel and delete both treat info 23802 as success.
                                        if (23802 == jso.getInt("info")) {
                                            // These visibilities match the status 5 case in
                                            // netRequest: pay and cancel hidden, delete shown.
                                            baseInterface.setNetChangeSuccess("已取消",
                                                    View.GONE, View.GONE, View.VISIBLE);
                                            ToastUtil.show(mContext, "取消订单成功");
                                            mContext.finish();
                                        } else {
                                            ToastUtil.show(mContext, "取消订单失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.show(mContext, "取消订单失败");
                                    }
                                }

                                @Override
                                public void failure() {
                                    ToastUtil.show(mContext, "取消订单失败");
                                }
                            });

                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).show();
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    @Override
    public void delete(final String TAG, final Activity mContext, final String order_id) {
        if (UserManager.getInstance().isLogin()) {
            new AlertDialog(mContext).builder().setTitle("删除订单")
                    .setMsg("订单删除后不可恢复，确认删除？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, String> cancleMap = new HashMap<>();
                            cancleMap.put("order_id", order_id);
                            // type 6 is the value the netRequest switch maps to the deleted state.
                            cancleMap.put("type", "6");
                            cancleMap.put("token", UserManager.getInstance().getToken());
                            cancleMap.put("userid", "" + UserManager.getInstance().getUid());
                            String netAddress = SortUtil.getUrl(cancleMap);
                            // Success needs the same info 23802 as a cancel.
                            model.deleteRequest(TAG, netAddress, new IResultCallBack() {

                                @Override
                                public void success(JSONObject jso) {
                                    try {
                                        if (23802 == jso.getInt("info")) {
                                            // All three buttons are hidden, as in the status 6
                                            // case of netRequest.
                                            baseInterface.setNetChangeSuccess("已删除",
                                                    View.GONE, View.GONE, View.GONE);
                                            ToastUtil.show(mContext, "删除订单成功");
                                            mContext.finish();
                                        } else {
                                            ToastUtil.show(mContext, "删除订单失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.show(mContext, "删除订单失败");
                                    }
                                }

                                @Override
                                public void failure() {
                                    ToastUtil.show(mContext, "删除订单失败");
                                }
                            });
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).show();
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }

    }
}

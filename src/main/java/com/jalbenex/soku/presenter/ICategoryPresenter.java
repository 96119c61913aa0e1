/*
 * Loads the four category pages: food, entertainment, life and trip. Each method builds a URL from
 * a fixed root id and id 0 through SortUtil and sends it with the image URL through
 * VCategoryModel. On info 21102 the raw JSON goes to the matching view setter. Any other code, a
 * parse error or a network failure switches the view to its empty state, and most of these paths
 * show a toast.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.ICategoryInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VCategoryModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICategoryPresenter extends CategoryPresenter{
    /**
     * Same object passed to the superclass, kept with its own type for the page setters and
     * changeEmptyState.
     */
    private ICategoryInterface baseInterface;
    private final VCategoryModel model;
    public ICategoryPresenter(ICategoryInterface baseInterface) {
        super(baseInterface);
        this.baseInterface=baseInterface;
        model=new VCategoryModel();
    }

    @Override
    public void netFoodRequest( String imgUrl,final Activity mContext) {
        // Root id 5 with id 0 selects this page; the other three methods differ only in the root
        // id and the setter they call.
        Map<String,String> map=new HashMap<>();
        map.put("rootid","5");
        map.put("id", "0");
        // The built URL goes to the model as the last argument, while imgUrl is passed first.
        String url= SortUtil.getUrl(map);
        model.netRequest(imgUrl, new IResultCallBack() {
            @Override
            public void success( JSONObject object) {
                try {
                    // The whole response object goes to the view, which does the parsing.
                    if (21102==object.getInt("info")) {
                        baseInterface.setFoodRequestSuccess(object);
                    } else {
                        baseInterface.changeEmptyState();
                        ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }catch (Exception e){
                    baseInterface.changeEmptyState();
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                }
            }

            @Override
            public void failure() {
                baseInterface.changeEmptyState();
                ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
            }
        },url);
    }

    @Override
    public void netEntertainmentRequest( String imgUrl,final Activity mContext) {
        Map<String,String> map=new HashMap<>();
        // Root id 11 for the entertainment page.
        map.put("rootid","11");
        map.put("id", "0");
        String url= SortUtil.getUrl(map);
        model.netRequest(imgUrl, new IResultCallBack() {
            @Override
            public void success( JSONObject object) {
                try {
                    if (21102==object.getInt("info")) {
                        baseInterface.setEntertainmentRequestSuccess(object);
                    } else {
                        baseInterface.changeEmptyState();
                        ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }catch (Exception e){
                    baseInterface.changeEmptyState();
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                }
            }

            @Override
            public void failure() {
                baseInterface.changeEmptyState();
                ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
            }
        },url);
    }

    @Override
    public void netLifeRequest( String imgUrl,final Activity mContext) {
        Map<String,String> map=new HashMap<>();
        // Root id 13 for the life page.
        map.put("rootid","13");
        map.put("id", "0");
        String url= SortUtil.getUrl(map);
        model.netRequest(imgUrl, new IResultCallBack() {
            @Override
            public void success( JSONObject object) {
                try {
                    if (21102==object.getInt("info")){
                        baseInterface.setLifeRequestSuccess(object);
                    }else{
                        baseInterface.changeEmptyState();
                        ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }catch (Exception e){
                    baseInterface.changeEmptyState();
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                }
            }

            @Override
            public void failure() {
                baseInterface.changeEmptyState();
                ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
            }
        },url);
    }

    @Override
    public void netTripRequest( String imgUrl,final Activity mContext) {
        Map<String,String> map=new HashMap<>();
        // Root id 12 for the trip page.
        map.put("rootid","12");
        map.put("id", "0");
        String url= SortUtil.getUrl(map);
        model.netRequest(imgUrl, new IResultCallBack() {
            @Override
            public void success( JSONObject object) {
                try {
                    if (21102==object.getInt("info")){
                        baseInterface.setTripRequestSuccess(object);
                    }else {
                        baseInterface.changeEmptyState();
                        ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }catch (Exception e){
                    baseInterface.changeEmptyState();
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext,"\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
                }
            }

            // Unlike the other three methods, a network failure here only switches to the empty
            // state and shows no toast.
            @Override
            public void failure() {
                baseInterface.changeEmptyState();
            }
        },url);
    }
}

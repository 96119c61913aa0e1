/*
 * Presenter that loads a discount detail item and passes it to its view. init sends rootid and id
 * through VDetailDiscountModel. On info 21105 it patches the JSON, parses a DiscountDetailEntity
 * and hands it to the view. Every other outcome, whether another code, a parse error or a network
 * failure, ends in dataError with the same message.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.interface1.IDetailDiscountInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.DetailDiscountModel;
import com.jalbenex.soku.model.VDetailDiscountModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailDiscountPresenter extends DetailDiscountPresenter{
    private final DetailDiscountModel model;
    private IDetailDiscountInterface baseInterface;
    public IDetailDiscountPresenter(IDetailDiscountInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VDetailDiscountModel();
    }

    @Override
    public void init(String TAG, int rootid, int id) {
        Map<String,String> params = new HashMap<String , String>();
        params.put("rootid",rootid + "");
        params.put("id",id + "");
        final String url = SortUtil.getUrl(params);
        model.netInitRequest(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    if (21105 == json.getInt("info")){
                        // Empty-string COMMENT_IMG and IMG_LIST values become empty arrays, as in
                        // the chat presenter, so Gson reads them as arrays.
                        String content = json.get("data").toString().replace("\"COMMENT_IMG\":\"\"","\"COMMENT_IMG\":[]").replace("\"IMG_LIST\":\"\"","\"IMG_LIST\":[]");
                        DiscountDetailEntity entity = new Gson().fromJson(content,DiscountDetailEntity.class);
                        // The same entity goes to setDiscount first and then to init.
                        baseInterface.setDiscount(entity);
                        baseInterface.init(entity);
                    } else {
                        // A reply code other than 21105 is reported as a data error rather than
                        // ignored.
                        baseInterface.dataError("数据获取失败");
                    }
                } catch (IllegalStateException ise){
                    ise.printStackTrace();
                    baseInterface.dataError("数据获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.dataError("数据获取失败");
                }
            }
            @Override
            public void failure() {
                baseInterface.dataError("数据获取失败");
            }
        });
    }
}

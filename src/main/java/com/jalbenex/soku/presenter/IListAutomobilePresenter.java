/*
 * Fetches one page of a car list, optionally filtered by a price range, and passes the raw reply
 * to the view. netRequest builds root id, a fixed id of 0, paging and sort parameters, adds a
 * PRICE range that depends on the tag, and hands the query to the model. On success the view gets
 * the whole JSON object, with no info check here.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.IListAutomobileInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListAutomobileModel;
import com.jalbenex.soku.model.VListAutomobileModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListAutomobilePresenter extends ListAutomobilePresenter{
    private IListAutomobileInterface baseInterface;
    private final ListAutomobileModel model;

    public IListAutomobilePresenter(IListAutomobileInterface view) {
        super(view);
        baseInterface = view;
        model = new VListAutomobileModel();
    }

    @Override
    public void netRequest(String url, int mRootId, String tag, int pagenumber, int pagecount, int sorttype) {
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> rangValueMap = new HashMap<>();
        paramMap.put("rootid",mRootId + "");
        // The tag must not be null. "30000- " puts its range_value into the second map while
        // range_key stays in the first. "-" and "全部" add no range. Any other tag puts both keys
        // into paramMap, so "10000-20000" sends range_value=10000-20000.
        if (tag.equals("30000- ")) {
            paramMap.put("range_key", "PRICE");
            rangValueMap.put("range_value", tag);
        } else if (!tag.equals("-") && !tag.equals("全部")) {
            paramMap.put("range_key", "PRICE");
            paramMap.put("range_value", tag);
        }
        // id is sent as 0 on every request.
        paramMap.put("id", 0 + "");
        paramMap.put("pagenumber", pagenumber + "");
        paramMap.put("pagecount", pagecount + "");
        paramMap.put("sorttype",sorttype + "");
        String cleanUrl = SortUtil.getUrl(paramMap, rangValueMap);
        model.netRequest(url, cleanUrl, new IResultCallBack() {
            @Override
            public void success(JSONObject result) {
                // No info check here, so the view must handle error codes and parsing itself.
                baseInterface.setNetRequestSuccess(result);
            }

            @Override
            public void failure() {
                baseInterface.setNetRequestFailure();
            }
        });

    }
}

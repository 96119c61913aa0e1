package com.jalbenex.soku.interface1;

import org.json.JSONObject;

/**
 * Comment list callbacks for a posted comment, a JSON request result, and request failure.
 */
public interface ICommentListInterface extends BaseInterface {
    void setCommentRequestSuccess();

    void setNetRequestSuccess(JSONObject json);

    void setNetRequestFailure();
}

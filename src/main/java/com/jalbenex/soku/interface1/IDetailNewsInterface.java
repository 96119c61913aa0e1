package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.NewsDetailEntity;

import java.util.List;

/**
 * News detail contract: setup and update with a NewsDetailEntity, follow icon clickability and
 * selection, agree state, comment text and hint, refresh, and two exits for related articles:
 * none, or a list of ArticlesListEntity.
 */
public interface IDetailNewsInterface extends BaseInterface{
    void init(NewsDetailEntity news);
    void setNews(NewsDetailEntity news);
    void setIvFocusClickable(boolean clickable);
    void setIvFocusSelected();
    void setIvFocusNotSelected();
    void setAgree(boolean res);
    void setEtCommentText(String text);
    void setetCommentHint(String hint);
    void setRefreshRequestSuccess(String result);
    void refresh();
    void noRelatives();
    void hasRelatives(List<ArticlesListEntity> entityList);
    /**
     * Same parameter shape as IDetailEventInterface.preComment: two ints and a string.
     */
    void preComment(int commResult, int rateables_id, String comment);
    void userEvent(int type);
}

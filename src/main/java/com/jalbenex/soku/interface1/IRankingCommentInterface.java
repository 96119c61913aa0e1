package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.RankingCommentEntity;

import java.util.List;

/**
 * View contract for ranking comments and the reply box.
 */
public interface IRankingCommentInterface extends BaseInterface {
    void setInitRequestSuccess();

    /**
     * Delivers the parsed comments apart from the plain success signal.
     */
    void setInitRequestUserful(List<RankingCommentEntity> results);

    void setInitRequestFailure();

    /**
     * Adds a header view for the case with no comments.
     */
    void addLvCommentEmptyHeaderView();

    /**
     * Prepares a reply: list position, comment type, text, author uid and target id.
     */
    void preComment(int position, int type, String comment, int uid, int id);

    /**
     * Visibility uses Android View constants.
     */
    void setRlCommentvisible(int visibility);

    void setEtCommentText(String s);

    void setEtCommentHint(String s);

    void refresh();
}

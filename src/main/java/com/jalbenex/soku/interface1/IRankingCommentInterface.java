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
     * Prepares a reply: the comment id, the replied user's uid and name, and the item's root id and id.
     */
    void preComment(int commentId, int replyUid, String replyUsername, int rootId, int itemId);

    /**
     * Visibility uses Android View constants.
     */
    void setRlCommentvisible(int visibility);

    void setEtCommentText(String s);

    void setEtCommentHint(String s);

    void refresh();
}

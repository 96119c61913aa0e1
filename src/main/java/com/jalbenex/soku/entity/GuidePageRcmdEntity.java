/*
 * Holds the recommendation part of a guide page as three lists, MIDDLE, NEWS and TOP, each with
 * its own element type. NEWS uses ArticlesListEntity, like the guide page's read and time lists.
 * Each list is null until set and is stored without copying.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class GuidePageRcmdEntity implements Serializable {
	private List<RecommandGuideMiddleEntity> MIDDLE;
	private List<ArticlesListEntity> NEWS;
	private List<RecommandGuideEntity> TOP;

	public List<RecommandGuideMiddleEntity> getMIDDLE() {
		return MIDDLE;
	}

	public void setMIDDLE(List<RecommandGuideMiddleEntity> MIDDLE) {
		this.MIDDLE = MIDDLE;
	}

	public List<ArticlesListEntity> getNEWS() {
		return NEWS;
	}

	public void setNEWS(List<ArticlesListEntity> NEWS) {
		this.NEWS = NEWS;
	}

	public List<RecommandGuideEntity> getTOP() {
		return TOP;
	}

	public void setTOP(List<RecommandGuideEntity> TOP) {
		this.TOP = TOP;
	}

	@Override
	public String toString() {
		return "GuidePageRcmdEntity{" +
				"MIDDLE=" + MIDDLE +
				", NEWS=" + NEWS +
				", TOP=" + TOP +
				'}';
	}
}

/*
 * Holds a guide page as one recommendation object plus two lists of ArticlesListEntity, read and
 * time, which share an element type and differ only by field. The setters keep the caller's
 * references, and toString prints all three parts.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class GuidePageEntity implements Serializable {

	private GuidePageRcmdEntity rcmd;
	private List<ArticlesListEntity> read;
	private List<ArticlesListEntity> time;

	public GuidePageRcmdEntity getRcmd() {
		return rcmd;
	}

	public void setRcmd(GuidePageRcmdEntity rcmd) {
		this.rcmd = rcmd;
	}

	public List<ArticlesListEntity> getRead() {
		return read;
	}

	public void setRead(List<ArticlesListEntity> read) {
		this.read = read;
	}

	public List<ArticlesListEntity> getTime() {
		return time;
	}

	public void setTime(List<ArticlesListEntity> time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "GuidePageEntity{" + "rcmd=" + rcmd + ", read=" + read + ", time=" + time + '}';
	}
}

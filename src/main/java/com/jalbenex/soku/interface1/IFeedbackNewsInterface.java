/*
 * Contract for a submit flow: it has dialog toggles, submit enabling, int user events, and a call
 * that takes a list of files with a string.
 */
package com.jalbenex.soku.interface1;

import java.io.File;
import java.util.ArrayList;

public interface IFeedbackNewsInterface extends BaseInterface {
	public void userEvent(int i);
	public void hideWaitingDialog();
	public void setTvSubmitEnable(boolean b);
	public void showWaitingDialog();
	public void uploadImgs(ArrayList<File> al,String catStr);
}

/*
 * Drives a form for creating a job posting or editing an existing one. When the launching intent
 * carries a serialized "entity", initEdit fills the fields and keeps its ids, and the post button
 * then sends an edit through VEditJobModel. Otherwise posting goes through an access check and
 * then the presenter. The education, gender and location rows build GroupEntity lists from string
 * arrays and open MultiClassSelectorActivity for a result. The job row instead asks the presenter
 * for categories over the network. onActivityResult copies each chosen id and name back into the
 * form, and the selected ids travel with whichever request tv_post triggers.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DetailJobEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.interface1.IAddJobInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.model.VEditJobModel;
import com.jalbenex.soku.presenter.AddJobPresenter;
import com.jalbenex.soku.presenter.IAddJobPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddJobActivity extends PPBaseActivity implements IAddJobInterface, IResultCallBack {



    //REQST_JOB 请求工作岗位
    private final int REQUEST_SELECT=200;
    /**
     * Request codes tag each selector launch so onActivityResult can tell which field to fill; a
     * result only counts when its result code also equals REQUEST_SELECT.
     */
    private final int REQUEST_LOCATION=226;
    private final int REQUEST_JOB=227;
    private final int REQUEST_GENDER=228;
    private final int REQUEST_EDU=229;
    /**
     * Copied into the inherited rootId in onCreate.
     */
    private  int ROOT_ID=20;
    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.rl_edu)
    RelativeLayout rlEdu;
    @BindView((R.id.et_major))
    EditText etMajor;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_mail)
    EditText etMail;


    private AddJobPresenter addJobPresenter;

    /**
     * Selected ids sent with the post or edit request; each stays 0 until initEdit loads it or a
     * selector returns one.
     */
    private int job=0;
    private int edu=0;
    private int gender=0;
    private int location=0;
    InputMethodManager imm;
    /**
     * True only when initEdit found an entity; it picks the edit path over publish() when tv_post
     * is tapped.
     */
    private boolean isedit;

    /**
     * Set only in edit mode and passed to VEditJobModel so the edit targets the existing posting.
     */
    private int id;
    private int rootid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);
        // These are inherited fields, not declared here, and are set before any request can be
        // made.
        actionId= 110110;
        rootId= ROOT_ID;
        itemId=0;
          // Must run after ButterKnife.bind, because initEdit writes into the bound views.
          initData();
    }

    private void initData() {
        // Used only to hide the keyboard before the job category request.
        imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter receives this activity as its view, so it can call back into
        // setTvPostEnable, setJobRequestFailure and userEvent.
        addJobPresenter=new IAddJobPresenter(this);
        initEdit();
    }

    private void initEdit() {
        // A non-null entity switches the screen into edit mode; without it every id stays 0.
        DetailJobEntity detailJobEntity= (DetailJobEntity) getIntent().getExtras().getSerializable("entity");
        if(detailJobEntity!=null){
            // STATUS 0 labels the button "重新发布" (republish); any other status labels it "保存"
            // (save).
            if(detailJobEntity.getDataItem().getSTATUS()==0)
                tvPost.setText("重新发布");
            else tvPost.setText("保存");
            // Defaults to 0 when the extra is absent.
            rootid=getIntent().getIntExtra("rootid",0);
            isedit=true;
            id=detailJobEntity.getDataItem().getID();
            location=detailJobEntity.getDataItem().getLOCATION_CODE();
            job=detailJobEntity.getDataItem().getCATEGORY_ID();
            gender=detailJobEntity.getDataItem().getSEX();
            edu=detailJobEntity.getDataItem().getDEGREE();
            String title = detailJobEntity.getDataItem().getTITLE();
            etTitle.setText(title);
            // Puts the cursor after the loaded title.
            etTitle.setSelection(title.length());
            tvJob.setText(detailJobEntity.getDataItem().getGROUP_NAME());

            // friend_edu entries have the form "id@label", and DEGREE n reads entry n-1, so DEGREE
            // 2 shows the label part of edus[1]; a DEGREE of 0 or below shows "高中".
            String[] edus= getResources().getStringArray(R.array.friend_edu);
            if(detailJobEntity.getDataItem().getDEGREE()>0)
            tvEdu.setText(edus[detailJobEntity.getDataItem().getDEGREE()-1].split("@")[1]);
            else tvEdu.setText("高中");
            etMajor.setText((detailJobEntity.getDataItem().getMAJOR())+"");
            // SEX 0 shows "女"; any other value shows "男".
            tvGender.setText(detailJobEntity.getDataItem().getSEX()==0?"女":"男");
            String[] location= getResources().getStringArray(R.array.area_selection);

            // area_selection is indexed from 0 while LOCATION_CODE starts at 1, matching the i+1
            // ids built for rl_position.
            tvPosition.setText(location[detailJobEntity.getDataItem().getLOCATION_CODE()-1]);
            etTime.setText(detailJobEntity.getDataItem().getWORK_TIME());
            etMobile.setText(detailJobEntity.getDataItem().getMOBILE());
            etMail.setText(detailJobEntity.getDataItem().getEMAIL()+"");
            // The description is only filled when the stored text is non-empty.
            if(!TextUtils.isEmpty(detailJobEntity.getDataText().getTEXT()))
            etDesc.setText(detailJobEntity.getDataText().getTEXT());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dismisses the waiting dialog shown before the job request, whatever result arrives.
        hideWaitingDialog();
        // Each branch reads the chosen GroupEntity from the "group" extra, shows its name and
        // stores its ID in the field that the post request sends.
        if(REQUEST_LOCATION==requestCode&& REQUEST_SELECT==resultCode){
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvPosition.setText(groupEntity.getGROUP_NAME());
            location=groupEntity.getID();
        }else if(REQUEST_JOB==requestCode&& REQUEST_SELECT==resultCode){
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvJob.setText(groupEntity.getGROUP_NAME());
            job=groupEntity.getID();
        }else if(REQUEST_GENDER==requestCode&& REQUEST_SELECT==resultCode){
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvGender.setText(groupEntity.getGROUP_NAME());
            gender=groupEntity.getID();
        }else if(REQUEST_EDU==requestCode&& REQUEST_SELECT==resultCode){
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvEdu.setText(groupEntity.getGROUP_NAME());
            edu=groupEntity.getID();
        }


        // The base class sees the result after the form has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_edu,R.id.rl_gender,R.id.tv_post, R.id.rl_job,R.id.rl_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edu:
                // Each "id@label" entry becomes GroupEntity(id, 0, label), so "2@X" yields id 2
                // with name "X".
                String[] edus= getResources().getStringArray(R.array.friend_edu);
                ArrayList<GroupEntity> mEducation = new ArrayList<>();
                for (int i = 0; i < edus.length; i++) {
                    mEducation.add(new GroupEntity(Integer.parseInt(edus[i].split("@")[0]), 0, edus[i].split("@")[1]));
                }
                startActivityForResult( MultiClassSelectorActivity.getIntentToMe(mContext,
                        0, mEducation, "学历"),REQUEST_EDU);
                break;
            case R.id.rl_gender:
                String[] gender= getResources().getStringArray(R.array.job_sex);
                ArrayList<GroupEntity> mGender = new ArrayList<>();
                for (int i = 0; i < gender.length; i++) {
                    mGender.add(new GroupEntity(Integer.parseInt(gender[i].split("@")[0]), 0, gender[i].split("@")[1]));
                }
                startActivityForResult( MultiClassSelectorActivity.getIntentToMe(mContext,
                        0, mGender, "性别"),REQUEST_GENDER);
                break;
            case R.id.rl_job:
                // The keyboard is hidden before the waiting dialog appears; onActivityResult,
                // onResume or setJobRequestFailure dismisses the dialog later.
                imm.hideSoftInputFromWindow(tvJob.getWindowToken(),0);
                showWaitingDialog();
                addJobPresenter.netJobRequest(TAG,this) ;
                break;
            case R.id.rl_position:
                String[] locations= getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> mList = new ArrayList<>();
                for (int i = 0; i < locations.length; i++) {
                    // Ids are position + 1, so the first area is 1, which is why initEdit
                    // subtracts 1 when reading the array.
                    mList.add(new GroupEntity(i+1, 0, locations[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext,
                        0, mList, "地区"),REQUEST_LOCATION);

                break;
            case R.id.tv_post:
                // In edit mode this activity is the IResultCallBack, so the answer arrives in
                // success or failure; new postings go through publish() instead.
                if(isedit)
                    new VEditJobModel().netRequets( rootid,location,etTitle.getText().toString(),etMobile.getText().toString(),etDesc.getText().toString(), id, this, job, this.gender, edu, etMail.getText().toString(), etTime.getText().toString(), etMajor.getText().toString());
                else{
                    publish();
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears any waiting dialog still showing when the screen returns to the foreground.
        hideWaitingDialog();
    }

    @Override
    public void setJobRequestFailure() {
        // Lets the user try posting again after the job request fails.
        wattingDialog.hide();
        tvPost.setEnabled(true);
    }

    @Override
    public void setTvPostEnable(boolean valistatus) {
        tvPost.setEnabled(valistatus);
    }

    @Override
    public void userEvent(int actionId) {
        userEventTrack(actionId);
    }

    @Override
    public void success(JSONObject jsonObject) {
        // Only one "info" code counts as success: it posts EBDetailPost on EventBus for
        // subscribers, re-enables the button and closes the screen. Any other code shows "修改失败". A
        // missing "info" key throws JSONException, which is only printed, and the screen stays
        // open.
        hideWaitingDialog();
        try {
            int info = jsonObject.getInt("info");
            if(info== 24962){
                EventBus.getDefault().post(new EBDetailPost());
               ToastUtil.show(this,"修改成功");
                tvPost.setEnabled(true);
                finish();
            }else{
                ToastUtil.show(this,"修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure() {
        hideWaitingDialog();
    }

    /**
     * 发布岗位信息
     */
    private void publish(){
        // The post request is sent only once checkAccess(1, …) reports success, and it reads the
        // field values at that moment.
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                addJobPresenter.netPostRequest(TAG, AddJobActivity.this,etTitle.getText().toString(), job, edu, etMajor.getText().toString(), gender, location, etTime.getText().toString(), etDesc.getText().toString(), etMobile.getText().toString(), etMail.getText().toString());
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuseBean) {
                // A returned excuse shows its comment and interval in a dialog, and tapping its
                // message closes this screen; a null excuse only shows "权限查询错误".
                if (excuseBean != null) {
                    new EnrollMsgDialog(mContext, excuseBean.getCOMMENT(), excuseBean.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {

                            finish();
                        }
                    }).show();
                } else {
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });
    }

}

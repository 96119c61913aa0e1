/*
 * Lets the user fill in a recruitment posting form and either publish it as a new posting or save
 * changes to an existing one. When the launching intent carries an "entity" extra, initEdit
 * switches to edit mode, copies the stored values into the views and keeps the ids for location,
 * category, salary type and job type. The pickers update those id fields through onActivityResult,
 * and the post button later sends them. In edit mode the values go through VEditRecuritModel,
 * which reports back to success or failure; a new posting first passes an access check and then
 * goes through the presenter. An input filter limits what can be typed after the decimal point in
 * the salary field.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.RecuritDetailEntity;
import com.jalbenex.soku.interface1.IAddRecuritInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.model.VEditRecuritModel;
import com.jalbenex.soku.presenter.IAddRecuritPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view callback and also as the result callback of the edit request.
 */
public class AddRecuritActivity extends PPBaseActivity implements IAddRecuritInterface,IResultCallBack{
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salarytype)
    TextView tvSalaryype;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.et_salary)
    EditText etSalary;
    /**
     * A picker must return this result code for its data to be read; the request codes below tell
     * onActivityResult which field the picked entry belongs to.
     */
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_LOCATION = 226;
    private final int REQUEST_JOB = 227;
    private final int REQUEST_SALARYTYPE = 228;
    private final int REQUEST_JOBTYPE = 229;
    private final int DECIMAL_DIGITS = 2;
    private IAddRecuritPresenter addRecuritPresenter;
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recruit);
        // Sets the inherited ids. ROOT_ID is an instance field initialised at declaration, so it
        // already holds 8 when onCreate runs.
        actionId = 110020;
        rootId = ROOT_ID;
        itemId = 0;
        // Binding has to come first because initData and initEdit both touch the bound views.
        initView();
        initListener();
        initData();
    }
    private void initView() {
        ButterKnife.bind(this);
    }

    private void initData() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        etSalary.setFilters(new InputFilter[]{lengthfilter});
        addRecuritPresenter = new IAddRecuritPresenter(this);
        initEdit();
    }

    private void initEdit() {
        // Edit mode is chosen only when the extras hold a non-null "entity". Otherwise the form
        // stays empty and isedit stays false.
        Bundle extras=getIntent().getExtras();
        RecuritDetailEntity detailEntity=(RecuritDetailEntity)extras.getSerializable("entity");
        if (detailEntity!=null){
            // A STATUS of 0 gives the button the republish label, and any other status gives it
            // the save label. Either way, a click takes the edit path.
            if (detailEntity.getDataItem().getSTATUS()==0){
                tvPost.setText("重新发布");
            }else {
                tvPost.setText("保存");
            }
            // rootid is read only in edit mode and is passed to the edit request. It is separate
            // from the inherited rootId set in onCreate.
            rootid=getIntent().getIntExtra("rootid",0);
            isedit=true;
            id=detailEntity.getDataItem().getID();
            location=detailEntity.getDataItem().getLOCATION_CODE();
            job=detailEntity.getDataItem().getCATEGORY_ID();
            salary=detailEntity.getDataItem().getSALARY_DESC();
            type=detailEntity.getDataItem().getJOB_TYPE();
            //设置标题
            String title=detailEntity.getDataItem().getTITLE();
            etTitle.setText(title);
            // Puts the cursor after the loaded title.
            etTitle.setSelection(title.length());
            //设置职位
            tvJob.setText(detailEntity.getDataItem().getGROUP_NAME());
            //公司
            etCompany.setText(detailEntity.getDataItem().getCOMPANY_NAME());
            //地区
            String[] area=getResources().getStringArray(R.array.area_selection);
            // Expects a location code from 1 to the array length, matching the ids rl_position
            // assigns (i + 1). For example, code 3 shows area[2].
            tvPosition.setText(area[detailEntity.getDataItem().getLOCATION_CODE()-1]);
            //详细地址
            etAddr.setText(detailEntity.getDataItem().getADDRESS());
            //手机号
            etMobile.setText(detailEntity.getDataItem().getMOBILE());
            //邮箱
            etMail.setText(detailEntity.getDataItem().getEMAIL());
            //工作性质
            String jobs="";
            // Job types 1 to 3 map to fixed labels. Any other value leaves the label empty, while
            // type still holds the raw value.
            switch (detailEntity.getDataItem().getJOB_TYPE()){
                case 1:
                    jobs="全职";
                    break;
                case 2:
                    jobs="兼职";
                    break;
                case 3:
                    jobs="实习";
                    break;
            }

            tvType.setText(jobs);
            //薪水类型
            String[] salary=getResources().getStringArray(R.array.salary_type);
            // Salary type codes are 1-based in the same way as location codes, matching the ids
            // built for rl_salarytype.
            tvSalaryype.setText(salary[detailEntity.getDataItem().getSALARY_DESC()-1]);
            //描述
            if (!TextUtils.isEmpty(detailEntity.getDataText().getTEXT())){
                etDesc.setText(detailEntity.getDataText().getTEXT());
            }
            //薪水
            etSalary.setText(detailEntity.getDataItem().getSALARY()+"");
        }
    }

    private void initListener() {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dismisses the waiting dialog shown before the job list request, whichever picker
        // returned.
        hideWaitingDialog();
        // Each branch reads the GroupEntity stored under "group" and keeps both its display name
        // and its id. A result with any other code leaves the form unchanged.
        if (REQUEST_LOCATION==requestCode&&REQUEST_SELECT==resultCode){
            Bundle bundle=data.getExtras();
            GroupEntity entity=(GroupEntity)bundle.getSerializable("group");
            tvPosition.setText(entity.getGROUP_NAME());
            location=entity.getID();
        }else if (REQUEST_JOB==requestCode&&REQUEST_SELECT==resultCode){
            Bundle bundle=data.getExtras();
            GroupEntity entity=(GroupEntity)bundle.getSerializable("group");
            tvJob.setText(entity.getGROUP_NAME());
            job=entity.getID();
        }else if (REQUEST_SALARYTYPE==requestCode&&REQUEST_SELECT==resultCode){
            Bundle bundle=data.getExtras();
            GroupEntity entity=(GroupEntity)bundle.getSerializable("group");
            tvSalaryype.setText(entity.getGROUP_NAME());
            salary=entity.getID();
        }else if (REQUEST_JOBTYPE==requestCode&&REQUEST_SELECT==resultCode){
            Bundle bundle=data.getExtras();
            GroupEntity entity=(GroupEntity)bundle.getSerializable("group");
            tvType.setText(entity.getGROUP_NAME());
            type=entity.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_position, R.id.rl_job, R.id.rl_salarytype, R.id.rl_type,R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                // In edit mode, the current field values and the stored ids go straight to
                // VEditRecuritModel, which answers through success or failure. No access check is
                // made on this path.
                if (isedit){
                    new VEditRecuritModel().netRequets(type,etCompany.getText().toString(),
                            rootid,location,etAddr.getText().toString(),etTitle.getText().toString(),
                           etMobile.getText().toString(),etDesc.getText().toString(),id,this,job,salary,etSalary.getText().toString(),etMail.getText().toString());
                }else {
                    publish();

                }
                break;
            case R.id.rl_position:
                // Builds picker entries with ids 1..n in resource array order, which is the
                // numbering initEdit relies on when it maps stored codes back to labels.
                String[] area=getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> areas=new ArrayList<>();
                for (int i = 0; i < area.length; i++) {
                    GroupEntity entity=new GroupEntity(i+1,0,area[i]);
                    areas.add(entity);
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, areas, "地区"), REQUEST_LOCATION);
                break;
            case R.id.rl_job:
                // Hides the keyboard before the network request. The waiting dialog shown here is
                // cleared by onActivityResult, onResume or setJobRequestFailure.
                imm.hideSoftInputFromWindow(tvType.getWindowToken(),0);
                showWaitingDialog();
                addRecuritPresenter.netJobRequest(TAG,this);
                break;
            case R.id.rl_salarytype:
                String[] salary=getResources().getStringArray(R.array.salary_type);
                ArrayList<GroupEntity> salarys=new ArrayList<>();
                for (int i = 0; i < salary.length; i++) {
                    GroupEntity entity=new GroupEntity(i+1,0,salary[i]);
                    salarys.add(entity);
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, salarys, "薪资类型"), REQUEST_SALARYTYPE);
                break;
             case R.id.rl_type:
                String[] jobtype=getResources().getStringArray(R.array.job_type);
                ArrayList<GroupEntity> jobtypes=new ArrayList<>();
                for (int i = 0; i < jobtype.length; i++) {
                    GroupEntity entity=new GroupEntity(i+1,0,jobtype[i]);
                    jobtypes.add(entity);
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, jobtypes, "工作性质"), REQUEST_JOBTYPE);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clears any waiting dialog still showing when the activity comes back to the front.
        hideWaitingDialog();
    }


    @Override
    public void setJobRequestFailure() {
        // Hides the dialog through the inherited field and makes the post button clickable again
        // so the user can retry.
        wattingDialog.hide();
        tvPost.setEnabled(true);
    }

    @Override
    public void setTvPostEnable(boolean enable) {
        tvPost.setEnabled(enable);
    }

    @Override
    public void userEvent(int event) {
        userEventTrack(event);
    }

    @Override
    public void success(JSONObject result) {
        hideWaitingDialog();
        try {
            // Only this exact info value counts as a successful edit: it posts an EBDetailPost
            // event to subscribers, then closes the activity. Any other value shows a failure
            // toast and leaves the button state as it is. A missing "info" key ends in the catch
            // with nothing shown.
            if (result.getInt("info")== 24962){
                EventBus.getDefault().post(new EBDetailPost());
                ToastUtil.show(this,"修改成功");
                tvPost.setEnabled(true);
                finish();
            }else {
                ToastUtil.show(this,"修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void failure() {
        // Only the dialog is hidden; no message appears and the form stays open for another
        // attempt.
        hideWaitingDialog();

    }

    /**
     * 控制输入小数点后两位
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // With DECIMAL_DIGITS at 2, diff works out to the number of digits after the first
            // dot, minus 1. For "12.5", diff is 0 and a typed digit is accepted. For "12.55", diff
            // is 1, so typing "3" returns source.subSequence(0, 0), an empty insertion.
            String[] splitArray = dValue.split("\\.");
            // A trailing dot, as in "12.", splits into a single element, so nothing is limited
            // until a digit follows the dot.
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                if (diff > 0) {
                    // Math.max stops the end from falling before start when the inserted text is
                    // shorter than diff.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            // Returning null accepts the input unchanged.
            return null;
        }
    };

    private void publish() {
        // Permission 1 is checked before posting; on success the presenter receives the form text
        // and the stored ids.
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                addRecuritPresenter.netPostRequest(TAG,AddRecuritActivity.this,type,job,etSalary.getText().toString()
                ,salary,location,etMobile.getText().toString(),etMail.getText().toString(),etTitle.getText().toString()
                ,etCompany.getText().toString(),etDesc.getText().toString(),etAddr.getText().toString());
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuse) {
                // A returned excuse opens a dialog with its comment and interval, and tapping its
                // message closes this activity. A null excuse only shows a toast and keeps the
                // form open.
                if (excuse != null) {
                    new EnrollMsgDialog(mContext, excuse.getCOMMENT(), excuse.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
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
    /**
     * Has to stay initialised at declaration because onCreate copies it into rootId.
     */
    private int ROOT_ID=8;
    private int rootid;
    private boolean isedit;
    /**
     * These selected ids stay 0 until a picker returns or edit data loads, and they are sent
     * unchanged with either request.
     */
    private int location=0;
    private int id;
    private int job=0;
    private int salary=0;
    private int type=0;
}

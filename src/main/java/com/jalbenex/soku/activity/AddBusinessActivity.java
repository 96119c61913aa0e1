/*
 * Lets a user fill in a business listing, choose a category, an area and pictures, validate it and
 * publish it, then upload the remaining pictures in one batch. Field values and the picture path
 * list (mResults, with an "add" placeholder at index 0) are collected here, and onClick checks
 * them with checkCanSubmit before handing the request URL and paths to IAddPresenter. Upload
 * results come back as messages to mHandler: 0 means failure, 1 means the listing was published
 * and starts compressing and batch-uploading the pictures from index 2 on, and 2 closes the screen
 * once that batch is done. Category and area choices return through onActivityResult as
 * GroupEntity IDs.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddPresenter;
import com.jalbenex.soku.util.FilterUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.StringUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.StyleProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The view fields are filled by ButterKnife.bind in initView, so they stay null until onCreate has
 * run it.
 */
public class AddBusinessActivity extends PPBaseActivity implements IAddInterface,IAddImageAdapterInterface {
    /**
     * Shared by uploadImg and uploadImgs; starting either one interrupts whatever thread this
     * field last held.
     */
    Thread mThread;
    public Dialog uploadDialog;
    TextView tvPost;
    EditText etTitle;
    EditText etCompany;
    EditText etPrice;
    TextView tvType;
    TextView tvLocation;
    EditText etDesc;
    EditText etMobile;
    EditText etMail;
    EditText etWechat;
    MyGridView gridView;
    TextView tv_results;
    private AddImageGridAdapter myAdapter;
    private final int REQUEST_CODE = 732;
    public final int ROOT_ID = 17;
    /**
     * REQUEST_SELECT is the result code the category and area selectors reply with, not a request
     * code.
     */
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_TYPE = 224;
    private final int REQUEST_LOCATION = 225;
    /**
     * Endpoint path for the single-file uploadImg; uploadImgs sends to a separate batch path.
     */
    private final String PROTOCAL = "/sk/publish/pubBiz.do";
    private  IAddPresenter addPresenter;
    /**
     * In normal use index 0 is the "add" placeholder, so real pictures start at index 1;
     * checkCanSubmit and the batch upload both count on that.
     */
    public ArrayList<String> mResults = new ArrayList<>();//选中的路径
    /**
     * Zero means no category or area chosen yet, and checkCanSubmit rejects either one while it is
     * zero.
     */
    private int type = 0;
    private int location = 0;
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_business);
        actionId = 110091;
        rootId = ROOT_ID;
        itemId = 0;
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // window that call just filled.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initListener() {

    }

    private void initData() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The upload dialog is built once here and made non-cancellable, so neither the back key
        // nor a touch outside closes it; showUploadDialog rebuilds it only if it is null.
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中",this);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        FilterUtil.setDecimalLengthFilter(etPrice);

        // The placeholder is seeded before the adapter is built on the list.
        mResults.add(0,"add");
        myAdapter = new AddImageGridAdapter(this,mResults,REQUEST_CODE,this,true);
        gridView.setAdapter(myAdapter);

        addPresenter = new IAddPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //返回已选择的图片数据
                mResults = data.getStringArrayListExtra("selector_results");
                // The count shown covers the returned paths only, taken before the placeholder
                // goes back in; picking three pictures gives "Totally 3 images selected:" and then
                // a four-entry list.
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size()))
                        .append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tv_results.setText(sb.toString());
                mResults.add(0,"add");
                // mResults is now a different list object, so the grid gets a new adapter built on
                // it.
                myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                gridView.setAdapter(myAdapter);
            } else {
                // A cancelled pick puts the "add" back in front of the existing list; the grid took
                // it out before opening the picker.
                mResults.add(0, "add");
            }

        }else if(REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode){
            // The chosen category's name is shown and its ID kept for the request's rootid.
            GroupEntity group = (GroupEntity) data.getExtras().getSerializable("group");
            tvType.setText(group.getGROUP_NAME());
            type = group.getID();
        }
        else if(REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode){
            // The chosen area's name is shown and its ID kept for the request's location_code.
            GroupEntity group = (GroupEntity) data.getExtras().getSerializable("group");
            tvLocation.setText(group.getGROUP_NAME());
            location = group.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                // The button is disabled and the waiting dialog shown before validation, so a
                // second tap cannot start a second submission; the failure branch undoes both.
                showWaitingDialog();
                setTvPostEnable(false);
                if(checkCanSubmit(etTitle.getText().toString(),type,location,etCompany.getText().toString(),
                        etPrice.getText().toString(),etDesc.getText().toString(),etMail.getText().toString(),
                        etMobile.getText().toString(),mResults)){
                    UserEntity userInfo = UserManager.getInstance().getUserInfo();
                    // Both maps are passed to SortUtil.getUrl, which builds the request URL from
                    // them; show_time is always sent empty.
                    Map<String,String> headMap = new HashMap<>();
                    Map<String,String> bodyMap = new HashMap<>();
                    headMap.put("token",userInfo.getToken());
                    headMap.put("userid",userInfo.getUid()+"");
                    // rootid carries the chosen category ID here, while the later batch upload
                    // sends ROOT_ID instead.
                    headMap.put("rootid",""+type);
                    headMap.put("show_time","");
                    headMap.put("price",etPrice.getText().toString());
                    headMap.put("location_code",""+location);
                    headMap.put("mobile",etMobile.getText().toString().trim());
                    bodyMap.put("title",etTitle.getText().toString());
                    bodyMap.put("company",etCompany.getText().toString());
                    bodyMap.put("context",etDesc.getText().toString());
                    bodyMap.put("email",etMail.getText().toString());
                    bodyMap.put("wechat",etWechat.getText().toString());
                    // The presenter gets the full path list, placeholder included.
                    addPresenter.netPostRequest(SortUtil.getUrl(headMap,bodyMap),mResults,this);
                }else{
                    setTvPostEnable(true);
                    hideWaitingDialog();
                }
                break;
            case R.id.ll_type:
                // The keyboard is closed before the presenter fetches categories under ROOT_ID,
                // and REQUEST_TYPE goes along so onActivityResult can match the reply.
                imm.hideSoftInputFromWindow(tvType.getWindowToken(), 0);
                addPresenter.netTypeRequest(TAG,this,ROOT_ID,REQUEST_TYPE);
                break;

            case R.id.ll_location:
                // Area IDs are the array position plus one, so 0 stays free to mean no area; the
                // third entry of area_selection becomes ID 3.
                String[] class2_array = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> class1_list = new ArrayList<>();
                for (int j = 0; j < class2_array.length; j++) {
                    class1_list.add(new GroupEntity(j + 1,0,class2_array[j]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext,0, class1_list,"地区"),REQUEST_LOCATION);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from a selector, clears any waiting dialog still
        // showing.
        hideWaitingDialog();
    }

    @Override
    public void uploadImg(final File mFile,final String url) {
        if(mThread != null){
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile,mHandler,"https://api.example",PROTOCAL,url);
            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean enable) {
        tvPost.setEnabled(enable);
    }

    /**
     * Works like uploadImg but sends a list of files to the batch endpoint; since it shares
     * mThread, starting one replaces the other.
     */
    public void uploadImgs(final ArrayList<File> mFile,final String url) {
        if(mThread != null){
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile,mHandler,"https://api.example","/sk/publish/batchImgUpload.do",url);
            }
        });
        mThread.start();
    }

    @Override
    public void userEvent(int actionId) {
        userEventTrack(actionId);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the activity, which lets each case touch views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A failed upload closes both dialogs and re-enables posting so the user can try
                // again.
                case 0:
                    ToastUtil.show(AddBusinessActivity.this,"操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                // The listing is published; with fewer than three entries (the placeholder and one
                // picture) there is nothing left to send, and the screen closes.
                case 1:
                    UserManager.getInstance().getUserInfo();
                    ToastUtil.show(AddBusinessActivity.this,"发布成功");
                    if(mResults.size() < 3){
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        userEvent(120286);
                        finish();
                    }else{
                        // The reply's json is parsed twice, first as the wrapper and then its data
                        // as UploadEntity, to get the pub_id that ties the batch to this listing.
                        hideWaitingDialog();
                        showUploadDialog();
                        Gson gson = new Gson();
                        JsonEntity jsonEntity = gson.fromJson(msg.getData().getString("json"),JsonEntity.class);
                        final UploadEntity pub = gson.fromJson(jsonEntity.getData().toString(),UploadEntity.class);
                        final ArrayList<File> imgList = new ArrayList<>();
                        final AtomicInteger done = new AtomicInteger();
                        //压缩其余图片后批量上传
                        for(int i = 2;i < mResults.size();i++){
                            // Indices start at 2, skipping the placeholder and the first picture;
                            // with ["add", a, b, c] the loop compresses b and c, and the batch
                            // starts when done reaches 4 - 2 = 2.
                            final int x = i;
                            // Each picture is compressed through Luban at gear 3 and reports
                            // through its own callback; x keeps the index for the error path.
                            Luban.get(mContext)
                                    .load(new File(mResults.get(i)))
                                    .putGear(3)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onSuccess(File file) {
                                            // A null result adds no file but still counts towards
                                            // done, so the batch can start with fewer files than
                                            // pictures.
                                            if(file != null){
                                                imgList.add(file);
                                            }
                                            // The batch starts when every image's callback has
                                            // arrived, whatever order compressions finish in.
                                            if(done.incrementAndGet() == mResults.size()-2){
                                                // The batch request carries ROOT_ID and the new
                                                // listing's pub_id rather than the chosen category.
                                                Map<String,String> map = new HashMap<String, String>();
                                                UserEntity mEntity = UserManager.getInstance().getUserInfo();
                                                map.put("token",mEntity.getToken());
                                                map.put("userid",mEntity.getUid()+"");
                                                map.put("rootid",ROOT_ID+"");
                                                map.put("id",pub.getPub_id()+"");
                                                String url = SortUtil.getUrl(map);
                                                uploadImgs(imgList,url);
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            e.printStackTrace();
                                            // On a compression error the original, uncompressed
                                            // file is sent instead, so that picture is still
                                            // included.
                                            File file = new File(mResults.get(x));
                                            imgList.add(file);
                                            if(done.incrementAndGet() == mResults.size()-2){
                                                Map<String,String> map = new HashMap<String, String>();
                                                UserEntity mEntity = UserManager.getInstance().getUserInfo();
                                                map.put("token",mEntity.getToken());
                                                map.put("userid",mEntity.getUid()+"");
                                                map.put("rootid",ROOT_ID+"");
                                                map.put("id",pub.getPub_id()+"");
                                                String url = SortUtil.getUrl(map);
                                                uploadImgs(imgList,url);
                                            }
                                        }
                                    }).launch();
                        }
                    }
                    break;
                case 2:
                    // The batch upload has finished, so the screen closes.
                    hideUploadDialog();
                    ToastUtil.show(AddBusinessActivity.this,"图片上传成功");
                    tvPost.setEnabled(true);
                    userEvent(120286);
                    finish();
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Rebuilds the dialog only if it was cleared and shows it only if it is not already up, so
     * repeated calls leave a single dialog showing.
     */
    public void showUploadDialog(){
        if(uploadDialog == null){
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中",mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        if(!uploadDialog.isShowing()){
            uploadDialog.show();
        }
    }

    /**
     * Any exception from dismiss is printed rather than thrown, so the handler case calling this
     * carries on.
     */
    public void hideUploadDialog(){
        try{
            if(uploadDialog != null && uploadDialog.isShowing()){
                uploadDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setTypeRequestFailure() {
        // Only the waiting dialog is hidden here; the post button is left as it was.
        wattingDialog.hide();
    }

    /**
     * position indexes mResults directly, placeholder included, and the adapter is then told to
     * redraw.
     */
    @Override
    public void removePositionImg(int position) {
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own message,
     * re-enables posting, hides the waiting dialog and returns false; when all pass it returns
     * true and leaves the button disabled and the dialog showing for the request.
     */
    private boolean checkCanSubmit(String title,int type,int location,String company,
                                   String price,String desc,String mail,String mobile,
                                   ArrayList<String> result){
        setTvPostEnable(false);
        showWaitingDialog();
        if(TextUtils.isEmpty(title.trim())){
            ToastUtil.show(mContext,"请填写标题");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        if(type == 0){
            ToastUtil.show(mContext,"请选择行业分类");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        if(location == 0){
            ToastUtil.show(mContext,"请选择所在区域");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        if(TextUtils.isEmpty(company.trim())){
            ToastUtil.show(mContext,"请填写公司名称");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        if (TextUtils.isEmpty(price.trim())){
            ToastUtil.show(mContext,"请填写转让价格，小数点后不超过两位，长度不得超过9位");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        if (TextUtils.isEmpty(desc.trim())) {
            ToastUtil.show(mContext,"请填写详细介绍");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        // Unlike the other text fields, the address is not trimmed before it is checked.
        if(!StringUtil.isEmail(""+mail)){
            ToastUtil.show(mContext,"邮箱格式有误");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        // The phone must have at least five characters after trimming: "1234" fails and "12345"
        // passes.
        if(TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5){
            ToastUtil.show(mContext,"请填写电话，不少于5位");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        // A size of 2, the placeholder plus one picture, is the least that passes.
        if (result.size() < 2) {
            ToastUtil.show(mContext,"至少上传一张图片");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        return true;
    }
}

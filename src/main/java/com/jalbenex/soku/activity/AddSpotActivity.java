/*
 * Lets the user compose a spot post with a title, a category, an area, a map position, an address,
 * a phone number, a description and several photos, then publishes it. Picker screens return their
 * choices through onActivityResult, which fills the fields and the type, location and myLatlng
 * state. The tv_post click hands everything to IAddSpotPresenter. The upload helpers report back
 * to mHandler on the main thread: code 1 means the post was created, and the remaining photos are
 * then compressed and batch-uploaded against the returned pub id; code 2 means all images are
 * done. mResults always keeps the "add" marker at index 0 for the grid adapter.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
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
import com.jalbenex.soku.interface1.IAddSpotInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddSpotPresenter;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.StyleProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as both the presenter's view callback and the image grid adapter's callback, so removals
 * and upload requests come back here.
 */
public class AddSpotActivity extends PPBaseActivity implements IAddSpotInterface, IAddImageAdapterInterface {
    private LatLng myLatlng;
    EditText etTitle;
    TextView tvType;
    TextView tvLocation;
    EditText etAddr;
    EditText etDesc;
    EditText etMobile;
    MyGridView gridView;
    TextView tvPost;
    private IAddSpotPresenter addSpotPresenter;
private AddImageGridAdapter myAdapter;
    InputMethodManager imm;

    /**
     * Used as the post's root id, both for the category request and in the batch upload
     * parameters.
     */
    public final int ROOT_ID = 3;
    private final int REQUEST_CODE = 732;
    private final int REQUEST_LOCATION = 216;
    private final int REQUEST_CATEGORY = 217;
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_MAP = 235;
TextView tv_results;
    /**
     * Holds the grid items: index 0 is the "add" marker, and the file paths follow. It is the same
     * list object the adapter holds, until onActivityResult replaces it.
     */
    public ArrayList<String> mResults = new ArrayList<>();
    private int type = 0;
    private int location = 0;
public Dialog uploadDialog;
    /**
     * The only upload worker; starting a new upload interrupts the previous one first.
     */
    Thread mThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spot);
        // These values fill tracking fields of PPBaseActivity that are read by userEventTrack.
        actionId = 110023;
        rootId = ROOT_ID;
        itemId = 0;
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
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中",mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
// Index 0 of mResults must always be the "add" marker, because the handler and the adapter count
// real images from the positions after it.
mResults.add(0, "add");

        myAdapter=new AddImageGridAdapter(AddSpotActivity.this,mResults,REQUEST_CODE,this,false);
        gridView.setAdapter(myAdapter);
        addSpotPresenter = new IAddSpotPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the picker launches and the category request show the waiting dialog, so every
        // returning result dismisses it here.
        hideWaitingDialog();
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The selector returns a new list without the marker, so mResults now points to a
                // different object than the adapter's.
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size()))
                        .append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tv_results.setText(sb.toString());
        // Put the marker back at index 0 so the positions of real images stay the same as before.
        mResults.add(0, "add");

        // The adapter has to be rebuilt because it still holds the old list; notifyDataSetChanged
        // alone would show stale items.
        myAdapter=new AddImageGridAdapter(AddSpotActivity.this,mResults,REQUEST_CODE,this,false);
        gridView.setAdapter(myAdapter);

            } else {
                mResults.add(0, "add");
            }
        }else if (REQUEST_CATEGORY == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity category = (GroupEntity) data.getExtras().getSerializable("group");
            if (category != null) {
                tvType.setText(category.getGROUP_NAME());
                type = category.getID();

            }
        }else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity category = (GroupEntity) data.getExtras().getSerializable("group");
            if (category != null) {
                tvLocation.setText(category.getGROUP_NAME());
                location = category.getID();

            }
        }else if (REQUEST_MAP  == requestCode && REQUEST_SELECT == resultCode) {
            // The map screen returns "latlng" and "title". The position is kept only when
            // non-null, but the address text is always overwritten.
            LatLng latLng=data.getParcelableExtra("latlng");
            if(latLng!=null)myLatlng=latLng;
            etAddr.setText(data.getStringExtra("title"));

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_locate:
                Intent in = new Intent(mContext, LocateActivity.class);
                in.putExtra("latlng",myLatlng);
                in.putExtra("title",etAddr.getText().toString());
                startActivityForResult(in,REQUEST_MAP);

                break;
            case R.id.rl_location:
                // Area ids are 1-based positions in the string array, with parent 0. For example,
                // the third entry becomes id 3, and that id is what ends up in location.
                String[] carrys = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> locations = new ArrayList<>();
                for (int i = 0; i < carrys.length; i++) {
                    GroupEntity area = new GroupEntity(i + 1, 0, carrys[i]);
                    locations.add(area);
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, locations, "地区"), REQUEST_LOCATION);
                break;
            case R.id.rl_type:
                // Hides the keyboard before the presenter fetches categories and opens the picker
                // with REQUEST_CATEGORY.
                imm.hideSoftInputFromWindow(tvType.getWindowToken(), 0);
                addSpotPresenter.netTypeRequest(TAG, this, ROOT_ID,REQUEST_CATEGORY);
                break;

            case R.id.tv_post:
                showWaitingDialog();


            // Passes the whole mResults list, including the "add" marker at index 0, together with
            // the numeric type and location ids chosen earlier.
            addSpotPresenter.netPostRequest(AddSpotActivity.this,location, myLatlng  ,etTitle.getText().toString()
                          ,etAddr.getText().toString(),etMobile.getText().toString()
                          ,etDesc.getText().toString(),mResults,  type);

                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        hideWaitingDialog();
    }


    @Override
    public void setRequestFailure() {
        // Uses the base class's waiting dialog, the one shown by showWaitingDialog.
        wattingDialog.hide();
    }


    @Override
    public void uploadImg(final File file, final String url) {
        // A previous upload thread is interrupted before it is replaced, so only one upload runs
        // from this activity at a time.
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The helper posts its outcome to mHandler, and handleMessage dispatches on codes
                // 0, 1 and 2.
                UploadImgHelper.uploadFile(file, mHandler, "http://api.soku.example", "/sk/publish/pubBoom.do", url);
            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean tvPostEnable) {
        tvPost.setEnabled(tvPostEnable);
    }

    /**
     * Batch variant of uploadImg: it sends all compressed files in one request to the batch
     * endpoint, with url carrying the signed query.
     */
    public void uploadImgs(final ArrayList<File> files, final String url) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(files, mHandler, "http://api.soku.example", "/sk/publish/batchImgUpload.do", url);
            }
        });
        mThread.start();
    }

    /**
     * 发布成功发消息，打开多图上传
     */

    Handler mHandler = new Handler() {

        // Created on the main thread when the activity is constructed, so its messages run on the
        // UI thread and can touch views. Code 0 is a failure, 1 means the post was created with
        // the server JSON under "json", and 2 means the batch upload finished.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show(getApplicationContext(), "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                case 1:
                    ToastUtil.show(getApplicationContext(), "发布成功");
                    // Fewer than three entries means the marker plus at most one path, so no batch
                    // upload is needed and the screen closes right away.
                    if (mResults.size()<3){
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        finish();
                    } else {
                        hideWaitingDialog();
                        showUploadDialog();
                        Gson gson = new Gson();
                        JsonEntity responseEntity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                        // The response's data field is parsed again as UploadEntity to get the pub
                        // id that the later images attach to.
                        final UploadEntity pub = gson.fromJson(responseEntity.getData().toString(), UploadEntity.class);
                        final ArrayList<File> imgList = new ArrayList<>();
                        // A one-element array, because the anonymous listeners can only capture
                        // effectively final variables yet must share a counter.
                        final int[] done = {0};
                        // Compression starts at index 2. For example, with 5 entries, indices 2, 3
                        // and 4 are compressed and the upload fires once done reaches 5 - 2 = 3.
                        for (int i = 2; i < mResults.size(); i++) {
                            final int x = i;
                            Luban.get(mContext).load(new File(mResults.get(i))).putGear(3).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    if (file != null)
                                        imgList.add(file);
                                    // Only the last compression to finish, in any order, builds
                                    // the signed parameters and starts the batch upload. A null
                                    // result is counted but contributes no file.
                                    if (++done[0] == mResults.size()-2) {
                                        Map<String, String> map = new HashMap<>();
                                        UserEntity user = UserManager.getInstance().getUserInfo();
                                        map.put("token", user.getToken());
                                        map.put("userid", user.getUid() + "");
                                        map.put("rootid", ROOT_ID + "");
                                        map.put("id", pub.getPub_id() + "");
                                        String specie = SortUtil.getUrl(map);
                                        uploadImgs(imgList, specie);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    // If compression fails, the original uncompressed file is
                                    // uploaded instead, so the count still reaches its target.
                                    File f=new File(mResults.get(x));
                                    imgList.add(f);
                                    if (++done[0] == mResults.size()-2) {
                                        Map<String, String> map = new HashMap<>();
                                        UserEntity user = UserManager.getInstance().getUserInfo();
                                        map.put("token", user.getToken());
                                        map.put("userid", user.getUid() + "");
                                        map.put("rootid", ROOT_ID + "");
                                        map.put("id", pub.getPub_id() + "");
                                        String specie = SortUtil.getUrl(map);
                                        uploadImgs(imgList, specie);
                                    }
                                }
                            }).launch();
                        }


                    }

                    break;
                case 2://全部图片上传成功
                    // The post and its photos are complete, so the upload dialog closes and the
                    // activity finishes.
                    hideUploadDialog();
                    ToastUtil.show(getApplicationContext(), "图片上传成功");
                    tvPost.setEnabled(true);

                    finish();
                    break;
                default:
                    break;
            }
        }

    };



    @Override
    public void userEvent(int actionId) {
        userEventTrack(actionId);
    }


    public void showUploadDialog() {
        // Rebuilds the dialog if it was cleared, and checks isShowing so it is never shown twice.
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中",mContext);
            uploadDialog.setCancelable(false);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }
    public void hideUploadDialog() {

        // Any exception from dismissing the dialog is logged and swallowed, so the success and
        // failure paths in the handler keep going.
        try {


            if (uploadDialog != null) {
                if (uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void removePositionImg(int i) {

        // Removes the item by grid position from the list the adapter shares and refreshes the
        // grid. Position 0 is the "add" marker.
        mResults.remove(i);
        myAdapter.notifyDataSetChanged();

    }
}

/*
 * Displays one image from a URL in a zoomable view and can save the loaded picture to external
 * storage. newInstance stores the URL in the arguments, and onCreate reads it back. onCreateView
 * builds the view, attaches the zoom handler and wires the save button, then onActivityCreated
 * starts the asynchronous load with the universal image loader. When loading completes, the
 * listener keeps the bitmap in a field. The save handler checks that field first and refuses to
 * save while it is still null.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

public class ImageDetailFragment extends PPBaseFragment {
    private String mImageUrl;
    private ImageView mImageView;
    private ImageView watermark;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;
    private TextView saveBtn;
    /**
     * Stays null until the image finishes loading, and the save button checks it for exactly that
     * reason.
     */
    private Bitmap bitmap = null;
    /**
     * The current time in milliseconds as text, set on each save tap and used as the base of the
     * file name.
     */
    private String dateStr;

    /**
     * Creates the fragment with the URL placed in its arguments under "url", which is where
     * onCreate looks for it.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment was created without arguments.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        watermark = (ImageView) v.findViewById(R.id.watermark);
        saveBtn = (TextView) v.findViewById(R.id.tv_save);

        // Adds zoom and pan gestures to the ImageView. Its matrix has to be refreshed with
        // update() once the loaded drawable arrives.
        mAttacher = new PhotoViewAttacher(mImageView);

        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A single tap on the photo closes the hosting activity.
                getActivity().finish();
            }
        });

        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateStr = System.currentTimeMillis() + "";
                if (bitmap == null) {
                    ToastUtil.showShortToast(mContext, "图片未加载完成");
                } else {
                    // If external storage is not in the mounted state, the fixed fallback path is
                    // used without further checks.
                    String externalStorageDirectory = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
                    String dirPath = externalStorageDirectory + "/soku/img/";
                    File dirFile = new File(dirPath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // The extension is everything after the last dot of the URL: ".../a.png" gives
                    // "png", while a URL ending in a dot gives an empty string and the "cannot
                    // download" toast.
                    if (mImageUrl.lastIndexOf(".") >= 0) {
                        String fileType = mImageUrl.substring(mImageUrl.lastIndexOf(".") + 1);//文件type
                        if (TextUtils.isEmpty(fileType)) {
                            ToastUtil.show(mContext, "无法下载该图片");
                        } else {
                            try {
                                File file = new File(dirPath + dateStr + "." + fileType);//文件
                                // If "<millis>.png" already exists, the loop tries
                                // "<millis>(1).png", then "(2)", and so on until it finds a name
                                // not yet taken.
                                if (file.exists()) {
                                    int startI = 1;
                                    file = new File(dirPath + dateStr + "(" + startI + ")." + fileType);
                                    while (file.exists()) {
                                        startI++;
                                        file = new File(dirPath + dateStr + "(" + startI + ")." + fileType);
                                    }
                                }
                                FileOutputStream outputStream = new FileOutputStream(file);
                                // The bitmap is encoded as JPEG at quality 100 whatever the
                                // extension is; fileType only affects the file name.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                                Uri uri = Uri.fromFile(file);
                                // Asks the media scanner to index the new file so gallery apps can
                                // list it.
                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                ToastUtil.showShortToast(mContext, "图片下载成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showShortToast(mContext, "图片下载失败");
                            }
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "图片下载失败");
                    }
                }
            }
        });
        return v;
    }

    /**
     * Loading starts here, after onCreateView has set progressBar, mImageView and mAttacher,
     * because the callbacks below use all three.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String message = null;
                // Maps each failure type to a short message. A type not matched here leaves
                // message null.
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "下载图片失败";
                        break;
                    case DECODING_ERROR:
                        message = "图片无法解析";
                        break;
                    case NETWORK_DENIED:
                        message = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message = "未知的错误";
                        break;
                }
                // getContext() returns null once the fragment is detached, so the toast is guarded
                // in case loading fails after the screen has closed.
                try {
                    ToastUtil.showShortToast(getContext(), message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                // Refreshes the attacher for the newly set image before the bitmap is stored for
                // saving.
                mAttacher.update();
                setBitmap(loadedImage);
            }
        });
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Package-private setter, called by the loading listener on completion.
     */
    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc() only asks the VM to collect garbage; it does not force it.
        System.gc();
    }
}

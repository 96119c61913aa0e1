/*
 * Shows one ad either as an image or as HTML/JS markup, chosen by type: 0 builds a RatioImageView
 * and any other value a WebView, always as the only child, filling the frame. XML attributes or
 * setType pick the mode and rebuild the child, and setImgData has to come after that because it
 * casts child to the chosen kind. Image ads load from an http(s) URL through Glide, with the
 * aspect ratio taken from the given width and height. Markup ads are wrapped in a full HTML page,
 * and each link the page opens is counted as a click through ActionModel and handed to an outside
 * app.
 */
package com.application.my.sokuadvert;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class AdvertImgView extends FrameLayout {
    /**
     * Values for mScalaAxis, passed straight on to RatioImageView.setScaleAxis.
     */
    private static final int SCALA_AXIS_VERTICAL = 0;
    private static final int SCALA_AXIS_HORIZONTAL = 1;
    private int mScalaAxis = SCALA_AXIS_VERTICAL;
    /**
     * 0 means an image ad; every other value means a web ad.
     */
    private int type=0;

    private String[] getHeightJs = {"document.body.clientHeight","document.body.offsetHeight","document.body.scrollHeight",
            "document.body.scrollTop","window.screen.availHeight"};

    public AdvertImgView(Context context) {
        super(context);
        init(context,null);
    }

    public AdvertImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public AdvertImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Axis, ratio (-1 when absent) and type are read before init() builds the child, so the
        // child matches the declared type from the start.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, 0, 0);
       mScalaAxis = ta.getInt(R.styleable.AdvertImgView_data_scala_axis,SCALA_AXIS_VERTICAL);
        ratio = ta.getFloat(R.styleable.AdvertImgView_data_ratio, -1);
         type=ta.getInt(R.styleable.AdvertImgView_data_type,0);
        init();
        ta.recycle();
    }

    private void init(){
        // Clearing first lets setType switch modes; the new view always lands at index 0, which is
        // what child is taken from below.
        removeAllViews();
        if(type==0){
            RatioImageView imgview=new RatioImageView(getContext());
            imgview.setScaleAxis(mScalaAxis);
            imgview.setRatio(ratio);
            addView(imgview);
        }else{
            WebView webview=new WebView(getContext());
            addView(webview);
        }
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

        // Cached so the setters and setImgData can cast it directly; it is replaced on every
        // init().
        child=getChildAt(0);
        child.setLayoutParams(params);

    }

    private View child;

    /**
     * Throws when data is empty, when an image ad's data does not start with "http:/" or
     * "https:/", or when a web ad's data does not start with "<" and end with ">". For images,
     * width and height only give the ratio: 750 by 300 sets 300/750 = 0.4.
     */
    public void setImgData(String data,int width,int height,int adid) throws Exception {
        if(TextUtils.isEmpty(data)){
            throw new Exception("图片数据不能为空");
        }
        if(type==0){
            if(!data.startsWith("http:/")&&!data.startsWith("https:/")) {
                throw new Exception("图片广告应传入网络地址数据");
            }
            ((RatioImageView)child).setRatio(height/(float)width);

           // URLs ending in "gif" go to a GlideDrawableImageViewTarget so the animation plays;
           // everything else loads as a centre-cropped static bitmap.
           if(data.endsWith("gif")){
               Glide.with(getContext()).load(data).into(new GlideDrawableImageViewTarget((ImageView) child));
           }else{
               Glide.with(getContext()).load(data).asBitmap().centerCrop().into((ImageView) child);
           }
        }else{
            // Only the first and last characters are checked, so "<script>...</script>" passes but
            // markup with leading or trailing whitespace is rejected.
            if(!data.startsWith("<")||!data.endsWith(">")){
                throw new Exception("js广告应传入js代码数据");
            }
           // The page gets a device-width viewport, no-cache headers and CSS that stretches text
           // blocks, images, video and iframes to full width; every occurrence of "max-width" and
           // "max-height" is deleted from the markup so such limits no longer hold.
           String html= "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html><head><base href=\"\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" /><meta http-equiv=\"pragma\" content=\"no-cache\"><meta http-equiv=\"cache-control\" content=\"no-cache\"></head><style>" +
                    "body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}" +
                    "body{width:100%;line-height:30px;font-size:16px;color:#222222; word-break: break-all;} " +
                    "body span{width:100%}body div{width:100%}body p{width:100%;margin-top:0px;}" +
                    "body img{width:100%;height:auto;} video{width:100% !important;height:auto !important} iframe{width:100% !important;height:auto !important}</style><body>" +
                    data.replace("max-width","").replace("max-height","")+
                    "</body></html>";
            initWebView((WebView) child,html,adid);
        }

    }

    /**
     * Fixes the WebView height from screen width and the ad's aspect ratio before loading: a 1080
     * px screen and a 640 by 100 ad give 1080 * 0.15625 = 168.75, truncated to 168 px.
     */
    private void initWebView(WebView mWebView,String html,int imagewidth, int imageheight,int adid) {

        int width=  mWebView.getContext().getResources().getDisplayMetrics().widthPixels;
        int height=(int) (width*(imageheight/(float)imagewidth));


        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,height);
        mWebView.setLayoutParams(params);
        initWebView(mWebView,html,adid);
    }

    private class JavaScriptinject {
        @JavascriptInterface //不要忘记加
        public void onGetWebContentHeight(String html, int height) {
            Log.i("zzz","onGetWebContentHeight"+" type="+ html+" height="+height);
        }
    }

    /**
     * Turns on JavaScript and plugins, hides zoom controls, and fits the page to the screen width
     * before loading html with no base URL.
     */
    private void initWebView(final WebView markdownView, String html, final int adid) {
        markdownView.setVisibility(VISIBLE);
        markdownView.getSettings().setJavaScriptEnabled(true);
        markdownView.getSettings().setPluginState(WebSettings.PluginState.ON);
        markdownView.getSettings().setBuiltInZoomControls(false);
        markdownView.getSettings().setDisplayZoomControls(false);
        markdownView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        markdownView.getSettings().setUseWideViewPort(true);
        markdownView.getSettings().setLoadWithOverviewMode(true);

        markdownView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        markdownView.getSettings().setDefaultTextEncodingName("UTF-8"); // 设置默认文字编码
        markdownView.getSettings().setBlockNetworkImage(false);

        // 允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load http resources alongside secure ones; the setting exists only
            // from Lollipop on.
            markdownView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        markdownView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The click is counted before the link opens, for every navigation the loaded page
                // attempts, not only direct taps.
                new ActionModel().netRequest(markdownView.getContext(),adid);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // If no app handles the URL the failure is only logged; returning true keeps the
                // WebView itself from navigating in every case.
                try {
                    markdownView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("AdvertImgView", "no activity for " + url, e);
                }
                return true;

            }
        });

        markdownView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        LogUtil.showLog(html);
    }

    public int getmScalaAxis() {
        return mScalaAxis;
    }

    /**
     * The value is stored first, so in web mode it is kept even though the exception is then
     * thrown.
     */
    public void setmScalaAxis(int mScalaAxis) throws Exception {
        this.mScalaAxis = mScalaAxis;
        if(child instanceof ImageView){
            ((RatioImageView)child).setScaleAxis(mScalaAxis);
        } else{
            throw new Exception("非imageview控件");

        }
    }

    public int getType() {
        return type;
    }

    /**
     * Rebuilding drops whatever the old child showed, so setImgData must be called again
     * afterwards.
     */
    public void setType(int type) {
        this.type = type;
        init();
    }

    /**
     * -1 means unset; setImgData changes the child's ratio but leaves this field as it was.
     */
    private float ratio = -1;

    public float getRatio() {
        return ratio;
    }

    /**
     * Same pattern as setmScalaAxis: stored first, forwarded only to an image child, exception
     * otherwise.
     */
    public void setRatio(float ratio) throws Exception {
        this.ratio = ratio;
        if(child instanceof ImageView){
            ((RatioImageView)child).setRatio(ratio);
        } else{
            throw new Exception("非imageview控件");
        }
    }
}

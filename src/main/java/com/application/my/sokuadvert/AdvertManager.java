/*
 * Fetches advert data for a type string and channel and relays it to an AdvertDataLitener under
 * the request code this manager holds. The exact type "ndtb,ndbb" is answered synchronously from a
 * JSON payload built in code. Any other non-empty type goes to AdvertModel.netRequest with this
 * manager passed along, so its own success and failure overrides forward the outcome. When setView
 * has attached an ImageView, a successful result also has its first "data" entry's imgSrc loaded
 * with Glide, and its srcUrl is kept for click reporting. Listeners, type, channel and location
 * are read when go runs, so set them first.
 */
package com.application.my.sokuadvert;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertManager implements AdvertDataLitener, View.OnClickListener {
    private Context context;
    private String type;
    /**
     * Defaults to 1; only the five-argument constructor, setChannelid and go(type, channelid)
     * change it.
     */
    private int channelid = 1;
    /**
     * Defaults to 1; only the three-argument constructor and setLocation change it, and only the
     * network path sends it.
     */
    private int locationcode = 1;
    private AdvertViewListener viewListener;
    private AdvertDataLitener dateListener;
    /**
     * Code echoed back to dateListener on every success and failure, in place of any code the
     * inner request reports.
     */
    private int requestcode;

    private ImageView imageView;
    /**
     * Link from the last parsed image entry, handed to viewListener on click.
     */
    private String srcUrl;

/**
 * Leaves type null, so go() does nothing until setType or a go overload supplies one.
 */
public AdvertManager(Context context){
    this.context=context;
}

    public AdvertManager(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public AdvertManager(Context context, String type,int locationcode) {
        this.context = context;
        this.type = type;
        this.locationcode=locationcode;
    }

    /**
     * Sets the channel but leaves locationcode at its default of 1.
     */
    public AdvertManager(Context context,String type, int channelid,int requestcode,AdvertDataLitener dateListener) {
        this.context = context;
        this.channelid =  channelid;
        this.type = type;
        this.requestcode=requestcode;
        this.dateListener=dateListener;
    }

    public AdvertManager(Context context, String type, int requestcode, AdvertDataLitener dateListener) {
        super();
        this.context = context;
        this.type = type;
        this.requestcode=requestcode;
        this.dateListener=dateListener;
    }

    public int getChannelid() {
        return channelid;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }


    public void setLocation(int locationcode) {
        this.locationcode = locationcode;
    }
    public int getLocation() {
        return locationcode;
    }


    public void setType(String type) {
        this.type = type;
    }

    /**
     * The code is read when a result arrives, not when go ran, so a result arriving after this
     * call carries the new code.
     */
    public void setDateListener(int  requestcode, AdvertDataLitener dateListener) {
        this.dateListener = dateListener;
        this.requestcode =requestcode;
    }

    /**
     * Without an ImageView, success only forwards data; with one, success also loads the image and
     * installs the click handler.
     */
    public void setView(ImageView imageView, AdvertViewListener viewListener) {
        this.imageView = imageView;
        this.viewListener = viewListener;
    }

    /**
     * Static call on LogUtil; nothing is stored on this instance.
     */
    public void setLogEnable(boolean enable){
        LogUtil.setCanshow(enable);
    }

    /**
     * Static call on ConfigConstant; nothing is stored on this instance.
     */
    public void setNetTest(boolean enable){
        ConfigConstant.setServiceState(enable);
    }

    public void go() {
        getData(type,channelid);
    }

    /**
     * Stores type, so a later go() repeats it.
     */
    public void go(String type) {
        this.type=type;
        getData(type,channelid);
    }

    /**
     * Stores both, so later go() calls reuse them.
     */
    public void go(String type,int channelid) {
        this.type=type;
        this.channelid=channelid;
        getData(type,channelid);
    }

    /**
     * An empty or null mark produces no callback at all, neither success nor failure.
     */
    private void getData(String mark, int channelId){
        if(!TextUtils.isEmpty(mark)){
            // Only an exact match of the whole string takes this path; "ndtb" alone or "ndbb,ndtb"
            // goes to the network.
            if("ndtb,ndbb".equals(mark)){
                // With no dateListener nothing is built or reported, and the ImageView is never
                // touched on this path.
                if(dateListener!=null){
                    try {
                        // Fixed payload: a "data" array with one entry per mark, "ndtb" then
                        // "ndbb", each holding a "value" array whose single item has an HTML
                        // snippet in "fHtml" and "fIsHtml" set to 4.
                        JSONObject jsonObject=new JSONObject("{\n" +
                                "    \"data\": [\n" +
                                "        {\n" +
                                "            \"data\": \"ndtb\",\n" +
                                "            \"value\": [\n" +
                                "                {\n" +
                                "                    \"fHtml\": \"<!-- Revive Adserver Javascript Tag - Generated with Revive Adserver v4.1.4 -->\n" +
                                "<script type='text/javascript'><!--//<![CDATA[\n" +
                                "   var m3_u = (location.protocol=='https:'?'https://adserver.example/www/delivery/ajs.php':'http://adserver.example/www/delivery/ajs.php');\n" +
                                "   var m3_r = Math.floor(Math.random()*99999999999);\n" +
                                "   if (!document.MAX_used) document.MAX_used = ',';\n" +
                                "   document.write (\\\"<scr\\\"+\\\"ipt type='text/javascript' src='\\\"+m3_u);\n" +
                                "   document.write (\\\"?zoneid=1\\\");\n" +
                                "   document.write ('&amp;cb=' + m3_r);\n" +
                                "   if (document.MAX_used != ',') document.write (\\\"&amp;exclude=\\\" + document.MAX_used);\n" +
                                "   document.write (document.charset ? '&amp;charset='+document.charset : (document.characterSet ? '&amp;charset='+document.characterSet : ''));\n" +
                                "   document.write (\\\"&amp;loc=\\\" + escape(window.location));\n" +
                                "   if (document.referrer) document.write (\\\"&amp;referer=\\\" + escape(document.referrer));\n" +
                                "   if (document.context) document.write (\\\"&context=\\\" + escape(document.context));\n" +
                                "   if (document.mmm_fo) document.write (\\\"&amp;mmm_fo=1\\\");\n" +
                                "   document.write (\\\"'><\\/scr\\\"+\\\"ipt>\\\");\n" +
                                "//]]>--></script><noscript><a href='http://adserver.example/www/delivery/ck.php?n=a000118c&amp;cb=INSERT_RANDOM_NUMBER_HERE' target='_blank'><img src='http://adserver.example/www/delivery/avw.php?zoneid=1&amp;cb=INSERT_RANDOM_NUMBER_HERE&amp;n=a000118c' border='0' alt='' /></a></noscript>\",\n" +
                                "                    \"fIsHtml\": 4\n" +
                                "                }\n" +
                                "            ]\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"data\": \"ndbb\",\n" +
                                "            \"value\": [\n" +
                                "                {\n" +
                                "                    \"fHtml\": \"<script type='text/javascript'><!--//<![CDATA[\n" +
                                "   var m3_u = (location.protocol=='https:'?'http://adserver.example/www/delivery/ajs.php':'http://adserver.example/www/delivery/ajs.php');\n" +
                                "   var m3_r = Math.floor(Math.random()*99999999999);\n" +
                                "   if (!document.MAX_used) document.MAX_used = ',';\n" +
                                "   document.write (\\\"<scr\\\"+\\\"ipt type='text/javascript' src='\\\"+m3_u);\n" +
                                "   document.write (\\\"?zoneid=4\\\");\n" +
                                "   document.write ('&amp;cb=' + m3_r);\n" +
                                "   if (document.MAX_used != ',') document.write (\\\"&amp;exclude=\\\" + document.MAX_used);\n" +
                                "   document.write (document.charset ? '&amp;charset='+document.charset : (document.characterSet ? '&amp;charset='+document.characterSet : ''));\n" +
                                "   document.write (\\\"&amp;loc=\\\" + escape(window.location));\n" +
                                "   if (document.referrer) document.write (\\\"&amp;referer=\\\" + escape(document.referrer));\n" +
                                "   if (document.context) document.write (\\\"&context=\\\" + escape(document.context));\n" +
                                "   if (document.mmm_fo) document.write (\\\"&amp;mmm_fo=1\\\");\n" +
                                "   document.write (\\\"'><\\/scr\\\"+\\\"ipt>\\\");\n" +
                                "//]]>--></script><noscript><a href='http://adserver.example/www/delivery/ck.php?n=a3fdb27f&amp;cb=INSERT_RANDOM_NUMBER_HERE' target='_blank'><img src='http://adserver.example/www/delivery/avw.php?zoneid=4&amp;cb=INSERT_RANDOM_NUMBER_HERE&amp;n=a3fdb27f' border='0' alt='' /></a></noscript>\",\n" +
                                "                    \"fIsHtml\": 4\n" +
                                "                }\n" +
                                "            ]\n" +
                                "        }\n" +
                                "    ]\n" +
                                "}");
                        dateListener.success(jsonObject,requestcode);
                    } catch (JSONException e) {
                        // A parse failure is only printed; the listener gets neither success nor
                        // failure.
                        e.printStackTrace();
                    }


                }
            }else{
                AdvertModel model=new AdvertModel();
                // Passes context, location, channel and mark, a fixed 0, and this manager, whose
                // success and failure overrides relay the outcome.
                model.netRequest(context,locationcode,channelId,mark,0,this);

            }

        }
    }

    /**
     * Sends adid through a new ActionModel and logs it; no listener of this manager is passed
     * along.
     */
    public void action(int adid){
        new ActionModel().netRequest(context,adid);
        LogUtil.showLog("action1",adid+"");
    }

    @Override
    public void success( JSONObject jsonObject, int requestcode) {
        // The payload is serialised on every call, whatever LogUtil does with it.
        LogUtil.showLog("netresult1", jsonObject.toString());
        if (dateListener != null) {
            // The incoming requestcode parameter is ignored in favour of this.requestcode. Data
            // listeners hear of success before the image is parsed, so they see success even if
            // the view part then fails.
            dateListener.success(jsonObject, this.requestcode);
        }
        if (imageView != null) {
            try {

                // Expects {"data":[{"imgSrc":...,"srcUrl":...}, ...]} and uses only index 0; a
                // missing key, empty array or non-object first element throws into the catch.
                JSONArray array = jsonObject.getJSONArray("data");
                JSONObject object=(JSONObject) array.get(0);
                String imgsrc = object.getString("imgSrc");
                // Assigned before the image load, so it is updated even if Glide then throws.
                srcUrl = object.getString("srcUrl");

                LogUtil.showLog("imgsrcc", imgsrc);
                // Loads as a bitmap, centre-cropped, showing R.drawable.default640 until the image
                // arrives.
                Glide.with(context).load(imgsrc).asBitmap().centerCrop().placeholder(R.drawable.default640).into(imageView);
                // Installed only after both keys were read, so the image becomes clickable only
                // once a srcUrl exists.
                imageView.setOnClickListener(this);
            } catch (Exception e) {
                // Any exception, including one from Glide, goes here after dateListener has
                // already been told of success.
                if (viewListener != null) {
                    viewListener.failure(imageView);
                }
            }
        }
    }

    @Override
    public void failure(int requestcode) {
        // Forwards failure with this manager's own code; the ImageView and viewListener are not
        // notified.
        if (dateListener != null) {
            dateListener.failure(this.requestcode);
        }
    }

    /**
     * Reports the stored srcUrl and the view; without a viewListener the click is ignored.
     */
    @Override
    public void onClick(View view) {
        if (viewListener != null)
            viewListener.onImageClick(srcUrl, imageView);
    }


}

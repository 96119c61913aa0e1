/*
 * Builds one flat, serializable display item for a news feed from four source shapes: a combined
 * article-or-ad record (NewsAllEntity), a front-page article, a front-page ad and an AdvertEntity
 * value. Each constructor first picks an integer show_type that selects a layout, then fills imgs
 * with the image URLs that layout uses, and sets isAd. Article paths derive show_type from the
 * model id and attribute id, and ad paths derive it from the ad slot id. The advert path takes it
 * from its source, with one override. After construction the object is a plain bean whose getters
 * and setters read and replace fields directly.
 */
package com.jalbenex.soku.entity;

import android.text.TextUtils;

import com.application.my.sokuadvert.AdvertEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsFormatEntity implements Serializable {

    /**
     * Layout code. The article paths produce 1, 2, 3, 4 or 6, and 0 when the model id is not 3, 4
     * or 8. The ad paths produce 1, 2, 3 or 5. The advert constructor copies whatever its source
     * supplies.
     */
    private int show_type;
    /**
     * Copied from the advert source's fIsHtml and left at 0 by the other constructors. A value of
     * 4 also forces show_type to 2 in the advert constructor.
     */
    private int ishtml=0;

    public int getIshtml() {
        return ishtml;
    }

    public void setIshtml(int ishtml) {
        this.ishtml = ishtml;
    }

    private int model_id;
    private int news_id;

    /**
     * Only the advert constructor sets width and height; every other path leaves both at 0.
     */
    private int width=0;
    private int height=0;
    private String title;

    /**
     * Starts as a mutable ArrayList so the constructors can clear and append to it. The
     * split-based branches replace it with Arrays.asList, which is fixed-size, so calling add or
     * remove on that list throws UnsupportedOperationException.
     */
    private List<String> imgs=new ArrayList<>();
    private String source;

    private int img_count=0;

    private int comment_count=0;

    private String video_url;
    private String video_length;

    private String label;
    private String keywords;

    /**
     * Stays empty and 0 unless an ad path sets it. adid is filled only by the advert constructor.
     */
    private String ad_url="";
    private int adid=0;

    public int getAdid() {
        return adid;
    }

    public void setAdid(int adid) {
        this.adid = adid;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    private int view_count=0;

    public int getF_is_vote() {
        return f_is_vote;
    }

    public void setF_is_vote(int f_is_vote) {
        this.f_is_vote = f_is_vote;
    }

    public int getF_is_active() {
        return f_is_active;
    }

    public void setF_is_active(int f_is_active) {
        this.f_is_active = f_is_active;
    }

    private int f_is_vote;
    private int f_is_active;

    private boolean isAd; //是否是广告

    /**
     * Holds ad script or HTML and stays empty for articles.
     */
    private String ad_html="";

    /**
     * The article path copies the same fields as the front-item constructor but reads the comment
     * count from getF_comments. The ad path matches the front-ad constructor, except that it
     * leaves f_is_active and f_is_vote at 0. Neither ad path sets model_id, news_id, img_count or
     * view_count.
     */
    public NewsFormatEntity(NewsAllEntity entity) {
        // 有资讯 id 时按资讯处理，否则按广告处理
        if ((!TextUtils.isEmpty("" + entity.getF_info_id())) && (!("" + entity.getF_info_id()).equals("null")) && (entity.getF_info_id() != 0)) {
            // The small-image value is a comma-separated list, so "a.jpg,b.jpg" splits into two
            // entries. A null or empty value keeps the empty array, which gives an empty imgs list
            // in the fallback branch.
            String[] imgsSource = new String[0];
            if (!TextUtils.isEmpty(entity.getF_small_image())) {
                imgsSource = entity.getF_small_image().split(",");
            }
            // Model 3 maps attribute "6" to 2, "5" to 3 and anything else to 1. Model 4 gives 4
            // and model 8 gives 6. Any other model keeps show_type at 0, which later lands in the
            // split-image branch.
            switch (entity.getModelid()) {
                case 3:
                    // Comparisons put the constant first, as in the front-item constructor, so a
                    // null attribute id falls through to show_type 1.
                    if ("6".equals(entity.getF_attribute_id())) {
                        show_type = 2;
                    } else if ("5".equals(entity.getF_attribute_id())) {
                        show_type = 3;
                    } else if ("12".equals(entity.getF_attribute_id()) || "0".equals(entity.getF_attribute_id())) {
                        show_type = 1;
                    } else {
                        show_type = 1;
                    }
                    break;
                case 4:
                    show_type = 4;
                    break;
                case 8:
                    show_type = 6;
                    break;
                default:
                    break;
            }
            this.model_id = entity.getModelid();
            this.news_id = entity.getF_info_id();
            this.title = entity.getF_title();

            // imgs must be refilled only after show_type is settled, because the branch below
            // picks the image source from it. Example: model 3 with attribute "6" gives show_type
            // 2, so imgs holds just the big image.
            this.imgs.clear();
            if (4 == show_type) {
                // The image-set layout takes one URL per ImageSetEntity, in list order. img_list
                // must be non-null here, or the enhanced for loop throws NullPointerException.
                for (ImageSetEntity set : entity.getImg_list()) {
                    this.imgs.add("" + set.getF_image());
                }
            } else if (show_type == 6) {
                // Prefixing with "" turns a null image into the text "null", so each of these
                // single-image branches adds exactly one entry.
                this.imgs.add(""+entity.getF_small_image());
            } else if (show_type == 2) {
                this.imgs.add(""+entity.getF_big_image());
            } else {
                // This branch covers show_type 1, 3 and 0 and keeps the split array as a
                // fixed-size list view.
                this.imgs = Arrays.asList(imgsSource);
            }

            this.source = entity.getF_source();
            // img_count is copied from the source's img_size, not counted from imgs, so the two
            // can differ.
            this.img_count = entity.getImg_size();
            this.comment_count = entity.getF_comments();
            this.video_url = entity.getF_video();
            this.video_length = entity.getF_video_time();
            this.keywords = entity.getKeywords();

            this.isAd = false;
            this.f_is_active = entity.getF_is_active();
            this.f_is_vote = entity.getF_is_vote();
            this.view_count=entity.getF_views();
        } else {
            // 按广告位决定展示类型
            switch (entity.getF_adslot_id()) {
                case 1:
                    show_type = 3;
                    break;
                case 2:
                    show_type = 2;
                    break;
                case 3:
                    show_type = 1;
                    break;
                case 4:
                    show_type = 5;
                    break;
                default:
                    show_type = 1;
                    break;
            }
            // Up to three images are kept, in the fixed order image, image1, image2, and null or
            // empty ones are skipped. For example, if only image and image2 are set, the list has
            // two entries.
            this.imgs.clear();
            if (!TextUtils.isEmpty(entity.getF_image())) {
                this.imgs.add("" + entity.getF_image());
            }
            if (!TextUtils.isEmpty(entity.getF_image1())) {
                this.imgs.add("" + entity.getF_image1());
            }
            if (!TextUtils.isEmpty(entity.getF_image2())) {
                this.imgs.add("" + entity.getF_image2());
            }

            title = entity.getF_name();
            ad_url = entity.getF_url();
            // Ads get this fixed label text, while the article paths leave label null.
            label = "推广";

            this.isAd = true;
            this.source = entity.getF_source();
            this.ad_html = entity.getF_script();
        }
    }

    /**
     * Uses the same show_type mapping as the article path above. Its switch has no default, so an
     * unlisted model leaves show_type at 0, and the images come from the split small-image list.
     */
    public NewsFormatEntity(NewsFrontItemEntity entity) {
        String[] imgsSource = new String[0];
        if (!TextUtils.isEmpty(entity.getF_small_image())) {
            imgsSource = entity.getF_small_image().split(",");
        }
        switch (entity.getModelid()) {
            case 3:
                if ("6".equals(entity.getF_attribute_id())) {
                    show_type = 2;
                } else if("5".equals(entity.getF_attribute_id())){
                    show_type = 3;
                } else if ("12".equals(entity.getF_attribute_id()) || "0".equals(entity.getF_attribute_id())) {
                    show_type = 1;
                } else {
                    show_type = 1;
                }
                break;
            case 4:
                show_type = 4;
                break;
            case 8:
                show_type = 6;
                break;
        }
        this.model_id = entity.getModelid();
        this.news_id = entity.getF_info_id();
        this.title = entity.getF_title();

        this.imgs.clear();
        if (4 == show_type) {
            for (ImageSetEntity set : entity.getImg_list()) {
                this.imgs.add("" + set.getF_image());
            }
        } else if (show_type == 6) {
            this.imgs.add(""+entity.getF_small_image());
        } else if (show_type == 2) {
            this.imgs.add(""+entity.getF_big_image());
        } else {
            this.imgs = Arrays.asList(imgsSource);
        }

        this.source = entity.getF_source();
        this.img_count = entity.getImg_size();
        // getComment reads the same f_comments field as getF_comments.
        this.comment_count = entity.getComment();
        this.video_url = entity.getF_video();
        this.video_length = entity.getF_video_time();
        this.keywords = entity.getKeywords();

        this.isAd = false;

        this.f_is_active = entity.getF_is_active();
        this.f_is_vote = entity.getF_is_vote();
        this.view_count=entity.getF_views();
    }

    /**
     * Fields this constructor does not touch keep their initial values. So model_id, news_id,
     * img_count and view_count stay 0, and keywords, video_url and video_length stay null, even
     * when images are present.
     */
    public NewsFormatEntity(NewsFrontAdsEntity entity) {
        // 按广告位决定展示类型
        switch (entity.getF_adslot_id()) {
            case 1:
                show_type = 3;
                break;
            case 2:
                show_type = 2;
                break;
            case 3:
                show_type = 1;
                break;
            case 4:
                show_type = 5;
                break;
            default:
                show_type = 1;
                break;
        }
        this.imgs.clear();
        if (!TextUtils.isEmpty(entity.getF_image())) {
            this.imgs.add("" + entity.getF_image());
        }
        if (!TextUtils.isEmpty(entity.getF_image1())) {
            this.imgs.add("" + entity.getF_image1());
        }
        if (!TextUtils.isEmpty(entity.getF_image2())) {
            this.imgs.add("" + entity.getF_image2());
        }

        title = entity.getF_name();
        ad_url = entity.getF_url();
        label = "推广";

        this.source = entity.getF_source();
        this.isAd = true;
        this.ad_html = entity.getF_script();

        // Unlike the combined ad path, this one carries the vote and active flags across.
        this.f_is_active = entity.getF_is_active();
        this.f_is_vote = entity.getF_is_vote();
    }

    /**
     * Images are added without the "" prefix, and only non-empty strings enter imgs. img_count is
     * taken from imgs.size() after they are added, so it ranges from 0 to 3.
     */
    public NewsFormatEntity(AdvertEntity.DataBean.ValueBean entity) {
        if(!TextUtils.isEmpty(entity.getImgSrc())){
            this.imgs.add(entity.getImgSrc());
        }
        if(!TextUtils.isEmpty(entity.getImgSrc1())){
            this.imgs.add(entity.getImgSrc1());
        }
        if(!TextUtils.isEmpty(entity.getImgSrc2())){
            this.imgs.add(entity.getImgSrc2());
        }
        // show_type comes straight from fType and is overridden below when fIsHtml is 4. For
        // example, fType 1 with fIsHtml 4 ends as 2.
        this.show_type=entity.getfType();
        this.model_id=entity.getfRootId();
        this.news_id=entity.getfItemId();
        this.title=entity.getTitle();
        this.source="";
        this.img_count=this.imgs.size();
        this.comment_count=0;
        this.video_url="";
        // Article-only fields get fixed values: empty strings, a comment count of 0 and a video
        // length of "0". label stays null.
        this.video_length="0";
        this.keywords="";
        isAd=true;
        ad_url = entity.getSrcUrl();
        ad_html = entity.getfHtml();
        adid=entity.getfAdId();
        if(entity.getfIsHtml()==4){
          show_type=2;
        }
        this.ishtml=entity.getfIsHtml();
        int linktype=entity.getfLinkType();
        this.height=entity.getfHeight();
        this.width=entity.getfWidth();
        // Link type 1 sets f_is_vote to 1 and link type 2 sets f_is_active to 1, so at most one
        // flag is raised. Any other value leaves both at 0.
        switch (linktype){
            case 1:
                f_is_vote=1;
                break;
            case 2:
                f_is_active=1;
                break;
            default:
                break;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the internal list itself, so changes made by callers show up in this entity. It may
     * be the fixed-size list from a split branch.
     */
    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Stores the given list by reference; img_count is not updated to match it.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getImg_count() {
        return img_count;
    }

    public void setImg_count(int img_count) {
        this.img_count = img_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public String getAd_html() {
        return ad_html;
    }

    public void setAd_html(String ad_html) {
        this.ad_html = ad_html;
    }

    /**
     * Leaves out ishtml, width, height, adid, view_count, f_is_vote and f_is_active.
     */
    @Override
    public String toString() {
        return "NewsFormatEntity{" +
                "show_type=" + show_type +
                ", model_id=" + model_id +
                ", news_id=" + news_id +
                ", title='" + title + '\'' +
                ", imgs=" + imgs +
                ", source='" + source + '\'' +
                ", img_count=" + img_count +
                ", comment_count=" + comment_count +
                ", video_url='" + video_url + '\'' +
                ", video_length='" + video_length + '\'' +
                ", label='" + label + '\'' +
                ", keywords='" + keywords + '\'' +
                ", ad_url='" + ad_url + '\'' +
                ", isAd=" + isAd +
                ", ad_html='" + ad_html + '\'' +
                '}';
    }
}

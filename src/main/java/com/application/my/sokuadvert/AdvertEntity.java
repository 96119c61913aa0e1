/*
 * Read-only model of an advert response: an outer list of slots, each slot holding its code and a
 * list of adverts, and each advert carrying display fields plus up to four optional merchant
 * objects. No class here has setters or constructors, so values appear only through a deserializer
 * that writes the private fields directly. Every getter hands back the stored reference. Any field
 * the response omits keeps its Java default: null for strings, lists and objects, 0 for ints.
 */
package com.application.my.sokuadvert;

import java.util.List;

/**
 * 广告接口的返回：data 是各个广告位，每个广告位的 data 为广告位代码（如 "lc"、"gndtb"），
 * value 是该广告位上的广告。
 */
public class AdvertEntity {

    /**
     * Stays null when the response has no data array; getData then returns null rather than an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One slot; it is nested static, so it can be created without an AdvertEntity instance.
     */
    public static class DataBean {
        //广告位代码
        private String data;
        /**
         * Adverts in this slot, in response order; fSeq carries each advert's position within the
         * slot.
         */
        private List<ValueBean> value;

        public String getData() {
            return data;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        /**
         * 一条广告。
         */
        public static class ValueBean {
            //广告ID
            private int fAdId;
            //标题
            private String title;
            //图片地址
            private String imgSrc;
            //第二张图片
            private String imgSrc1;
            //第三张图片
            private String imgSrc2;
            //点击跳转的链接
            private String srcUrl;
            //html 内容
            private String fHtml;
            //展示方式：2 图片，4 html
            private int fIsHtml;
            //宽
            private int fWidth;
            //高
            private int fHeight;
            //列表中的展示样式
            private int fType;
            //链接类型：1 投票，2 活动，其他为推广
            private int fLinkType;
            //指向的栏目ID
            private int fRootId;
            //指向的条目ID
            private int fItemId;
            //广告位中的位置，从 1 开始
            private int fSeq;
            //1 显示"新"标签
            private int isShowNew;
            //商家相关的红包说明
            private String about_BONUS;
            //商家相关的优惠券说明
            private String about_COUPON;
            //栏目 5：美食商家
            private SokuCategoryFood sokuCategoryFood;
            //栏目 11：娱乐商家
            private SokuCategoryEntertain sokuCategoryEntertain;
            //栏目 12：旅游商家
            private SokuCategoryTrip sokuCategoryTrip;
            //栏目 13：生活商家
            private SokuCategoryLife sokuCategoryLife;

            /**
             * Getter names keep the fields' lowercase f prefix, so the getter for fAdId is
             * getfAdId.
             */
            public int getfAdId() {
                return fAdId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgSrc() {
                return imgSrc;
            }

            public String getImgSrc1() {
                return imgSrc1;
            }

            public String getImgSrc2() {
                return imgSrc2;
            }

            public String getSrcUrl() {
                return srcUrl;
            }

            public String getfHtml() {
                return fHtml;
            }

            /**
             * Returns the raw code with no mapping, so a value other than those listed on the
             * field reaches the caller unchanged.
             */
            public int getfIsHtml() {
                return fIsHtml;
            }

            public int getfWidth() {
                return fWidth;
            }

            public int getfHeight() {
                return fHeight;
            }

            public int getfType() {
                return fType;
            }

            public int getfLinkType() {
                return fLinkType;
            }

            public int getfRootId() {
                return fRootId;
            }

            public int getfItemId() {
                return fItemId;
            }

            /**
             * An absent fSeq reads as 0, which lies outside the 1-based range.
             */
            public int getfSeq() {
                return fSeq;
            }

            public int getIsShowNew() {
                return isShowNew;
            }

            public String getAbout_BONUS() {
                return about_BONUS;
            }

            public String getAbout_COUPON() {
                return about_COUPON;
            }

            /**
             * Each category getter returns null when the advert carries no merchant of that kind.
             */
            public SokuCategoryFood getSokuCategoryFood() {
                return sokuCategoryFood;
            }

            public SokuCategoryEntertain getSokuCategoryEntertain() {
                return sokuCategoryEntertain;
            }

            public SokuCategoryTrip getSokuCategoryTrip() {
                return sokuCategoryTrip;
            }

            public SokuCategoryLife getSokuCategoryLife() {
                return sokuCategoryLife;
            }
        }
    }
}

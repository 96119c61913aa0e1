/*
 * Holds one news payload as plain Serializable beans: a top-level object with keyword text, a
 * has_join int and six lists, plus nested classes for text entries, their vote details and
 * options, and ads. No member computes or checks anything. Each getter returns the stored
 * reference and each setter replaces it, so data goes in through setters and comes out through
 * getters unchanged. Unset int fields read as 0 and unset String, Object and List fields read as
 * null, so readers must null-check before iterating. Vote data hangs off
 * NewsCommonDataEntity.voteDetail, whose option list carries per-option counts and a select flag.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class NewsCommonEntity implements Serializable {

	/**
	 * Each list is stored as the exact reference passed to its setter; nothing here creates,
	 * copies or null-checks these lists, so a caller's later edits show through the getters.
	 */
	private List<NewsFrontItemEntity> about;
	private List<NewsCommonDataEntity> text;
	private String keywords;
	private List<NewsCommentListItemEntity> comment;
	private List<NewsFrontAdsEntity> adv;
	/**
	 * advUnder and advTop both use the nested AdvBean type, unlike adv, so one piece of reader
	 * code can handle either list.
	 */
	private List<AdvBean> advUnder;
	private List<AdvBean> advTop;
	/**
	 * This has_join is a separate field from the has_join inside NewsCommonDataEntity: setting one
	 * never changes the other, and this one is not printed by toString.
	 */
	private int has_join;

	public int getHas_join() {
		return has_join;
	}

	public void setHas_join(int has_join) {
		this.has_join = has_join;
	}

	public List<NewsFrontItemEntity> getAbout() {
		return about;
	}

	public void setAbout(List<NewsFrontItemEntity> about) {
		this.about = about;
	}

	public List<NewsCommonDataEntity> getText() {
		return text;
	}

	public void setText(List<NewsCommonDataEntity> text) {
		this.text = text;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public List<NewsCommentListItemEntity> getComment() {
		return comment;
	}

	public void setComment(List<NewsCommentListItemEntity> comment) {
		this.comment = comment;
	}

	public List<NewsFrontAdsEntity> getAdv() {
		return adv;
	}

	public void setAdv(List<NewsFrontAdsEntity> adv) {
		this.adv = adv;
	}

	/**
	 * Declared without static, so every instance is bound to an enclosing NewsCommonEntity. Code
	 * outside this class must create it as outer.new NewsCommonDataEntity(), and Java
	 * serialization of an entry also writes that enclosing object.
	 */
	public class NewsCommonDataEntity implements Serializable {
		private int f_isPcNews;
		private String f_author;
		private int f_is_active;
		private String f_title;
		private String f_value;
		private String f_video_name;
		private int f_is_active_img;
		private String f_publish_date;
		/**
		 * f_publish_date and f_video_time are kept as raw Strings; nothing here parses them or
		 * checks their format.
		 */
		private String f_video_time;
		private String f_key;
		private int modelid;
		private String f_video;
		private int f_views;
		private String f_small_image;
		private String f_meta_description;
		private int f_diggs;
		private String f_source_url;
		private int f_comments;
		private int f_creator_id;
		private String node_name;
		private String f_link;
		private int f_info_id;
		private String f_source;
		/**
		 * Unlike the int flags around it, f_is_allow_comment is a String, so it must be compared
		 * as text; it stays null until set.
		 */
		private String f_is_allow_comment;
		private String copyright_content;
		private int f_is_vote;
		private int f_vote_id;
		private int has_vote;
		private int has_join;
		private int f_notuse_adbanner;

		/**
		 * Only setVoteDetail fills this, so it is null until then. Check it before reading options
		 * even when f_is_vote or has_vote is nonzero, because nothing here ties those ints to this
		 * object. VoteDetailBean and OptionBean do not override toString, so they print as class
		 * name and hash.
		 */
		private VoteDetailBean voteDetail;

		public int getF_isPcNews() {
			return f_isPcNews;
		}

		public void setF_isPcNews(int f_isPcNews) {
			this.f_isPcNews = f_isPcNews;
		}

		public int getHas_join() {
			return has_join;
		}

		public void setHas_join(int has_join) {
			this.has_join = has_join;
		}

		public int getF_is_active() {
			return f_is_active;
		}

		public void setF_is_active(int f_is_active) {
			this.f_is_active = f_is_active;
		}

		public String getF_is_allow_comment() {
			return f_is_allow_comment;
		}

		public void setF_is_allow_comment(String f_is_allow_comment) {
			this.f_is_allow_comment = f_is_allow_comment;
		}

		public String getCopyright_content() {
			return copyright_content;
		}

		public void setCopyright_content(String copyright_content) {
			this.copyright_content = copyright_content;
		}

		public int getF_is_vote() {
			return f_is_vote;
		}

		public void setF_is_vote(int f_is_vote) {
			this.f_is_vote = f_is_vote;
		}

		public int getF_vote_id() {
			return f_vote_id;
		}

		public void setF_vote_id(int f_vote_id) {
			this.f_vote_id = f_vote_id;
		}

		public int getHas_vote() {
			return has_vote;
		}

		public void setHas_vote(int has_vote) {
			this.has_vote = has_vote;
		}

		public VoteDetailBean getVoteDetail() {
			return voteDetail;
		}

		public void setVoteDetail(VoteDetailBean voteDetail) {
			this.voteDetail = voteDetail;
		}

		public String getF_author() {
			return f_author;
		}

		public void setF_author(String f_author) {
			this.f_author = f_author;
		}

		public String getF_title() {
			return f_title;
		}

		public void setF_title(String f_title) {
			this.f_title = f_title;
		}

		public String getF_value() {
			return f_value;
		}

		public void setF_value(String f_value) {
			this.f_value = f_value;
		}

		public String getF_video_name() {
			return f_video_name;
		}

		public void setF_video_name(String f_video_name) {
			this.f_video_name = f_video_name;
		}

		public String getF_publish_date() {
			return f_publish_date;
		}

		public void setF_publish_date(String f_publish_date) {
			this.f_publish_date = f_publish_date;
		}

		public String getF_video_time() {
			return f_video_time;
		}

		public void setF_video_time(String f_video_time) {
			this.f_video_time = f_video_time;
		}

		public String getF_key() {
			return f_key;
		}

		public void setF_key(String f_key) {
			this.f_key = f_key;
		}

		public int getModelid() {
			return modelid;
		}

		public void setModelid(int modelid) {
			this.modelid = modelid;
		}

		public String getF_video() {
			return f_video;
		}

		public void setF_video(String f_video) {
			this.f_video = f_video;
		}

		public int getF_views() {
			return f_views;
		}

		public void setF_views(int f_views) {
			this.f_views = f_views;
		}

		public String getF_small_image() {
			return f_small_image;
		}

		public void setF_small_image(String f_small_image) {
			this.f_small_image = f_small_image;
		}

		public String getF_meta_description() {
			return f_meta_description;
		}

		public void setF_meta_description(String f_meta_description) {
			this.f_meta_description = f_meta_description;
		}

		public int getF_diggs() {
			return f_diggs;
		}

		public void setF_diggs(int f_diggs) {
			this.f_diggs = f_diggs;
		}

		public String getF_source_url() {
			return f_source_url;
		}

		public void setF_source_url(String f_source_url) {
			this.f_source_url = f_source_url;
		}

		public int getF_comments() {
			return f_comments;
		}

		public void setF_comments(int f_comments) {
			this.f_comments = f_comments;
		}

		public int getF_creator_id() {
			return f_creator_id;
		}

		public void setF_creator_id(int f_creator_id) {
			this.f_creator_id = f_creator_id;
		}

		public String getNode_name() {
			return node_name;
		}

		public void setNode_name(String node_name) {
			this.node_name = node_name;
		}

		public String getF_link() {
			return f_link;
		}

		public void setF_link(String f_link) {
			this.f_link = f_link;
		}

		public int getF_info_id() {
			return f_info_id;
		}

		public void setF_info_id(int f_info_id) {
			this.f_info_id = f_info_id;
		}

		public String getF_source() {
			return f_source;
		}

		public void setF_source(String f_source) {
			this.f_source = f_source;
		}

		public int getF_notuse_adbanner() {
			return f_notuse_adbanner;
		}

		public void setF_notuse_adbanner(int f_notuse_adbanner) {
			this.f_notuse_adbanner = f_notuse_adbanner;
		}

		public int getF_is_active_img() {
			return f_is_active_img;
		}

		public void setF_is_active_img(int f_is_active_img) {
			this.f_is_active_img = f_is_active_img;
		}

		@Override
		public String toString() {
			return "NewsCommonDataEntity{" + "f_author='" + f_author + '\''
					+ ", f_title='" + f_title + '\'' + ", f_value='" + f_value
					+ '\'' + ", f_video_name='" + f_video_name + '\''
					+ ", f_publish_date='" + f_publish_date + '\''
					+ ", f_video_time='" + f_video_time + '\'' + ", f_key='"
					+ f_key + '\'' + ", modelid=" + modelid + ", f_video='"
					+ f_video + '\'' + ", f_views=" + f_views
					+ ", f_small_image='" + f_small_image + '\''
					+ ", f_meta_description='" + f_meta_description + '\''
					+ ", f_diggs=" + f_diggs + ", f_source_url='"
					+ f_source_url + '\'' + ", f_comments=" + f_comments
					+ ", f_creator_id=" + f_creator_id + ", node_name='"
					+ node_name + '\'' + ", f_link='" + f_link + '\''
					+ ", f_info_id=" + f_info_id + ", f_source='" + f_source
					+ '\'' + ", f_notuse_adbanner=" + f_notuse_adbanner + '}';
		}
	}

	/**
	 * Static, so it can be built without an outer instance; it holds one vote's title, limit,
	 * dates, total, description and options.
	 */
	public static class VoteDetailBean implements Serializable {

		private String f_title;
		/**
		 * Stays 0 until set; no code here checks how many options are selected against this limit.
		 */
		private int f_max_selected;
		/**
		 * Both dates are typed Object, so their getters return whatever value was stored, possibly
		 * null, and callers must test the runtime type before converting it.
		 */
		private Object f_begin_date;
		/**
		 * f_total is stored on its own; nothing recomputes it from the options' f_count values.
		 */
		private int f_total;
		private Object f_end_date;
		private String f_description;
		private List<OptionBean> option;

		public String getF_title() {
			return f_title;
		}

		public void setF_title(String f_title) {
			this.f_title = f_title;
		}

		public int getF_max_selected() {
			return f_max_selected;
		}

		public void setF_max_selected(int f_max_selected) {
			this.f_max_selected = f_max_selected;
		}

		public Object getF_begin_date() {
			return f_begin_date;
		}

		public void setF_begin_date(Object f_begin_date) {
			this.f_begin_date = f_begin_date;
		}

		public int getF_total() {
			return f_total;
		}

		public void setF_total(int f_total) {
			this.f_total = f_total;
		}

		public Object getF_end_date() {
			return f_end_date;
		}

		public void setF_end_date(Object f_end_date) {
			this.f_end_date = f_end_date;
		}

		public String getF_description() {
			return f_description;
		}

		public void setF_description(String f_description) {
			this.f_description = f_description;
		}

		public List<OptionBean> getOption() {
			return option;
		}

		public void setOption(List<OptionBean> option) {
			this.option = option;
		}

		/**
		 * One selectable choice of a vote; every field is a plain stored value with no update
		 * logic.
		 */
		public static class OptionBean implements Serializable {

			private String f_option_title;
			private int f_count;
			/**
			 * Typed Object like the vote dates, so callers must check for null and the runtime
			 * type before using it as an image reference.
			 */
			private Object f_image;
			private int f_voteoption_id;
			/**
			 * Starts false for every new OptionBean. Toggling it leaves f_count unchanged, so any
			 * count change must be made separately.
			 */
			private boolean select;

			public boolean isSelect() {
				return select;
			}

			public void setSelect(boolean select) {
				this.select = select;
			}

			public String getF_option_title() {
				return f_option_title;
			}

			public void setF_option_title(String f_option_title) {
				this.f_option_title = f_option_title;
			}

			public int getF_count() {
				return f_count;
			}

			public void setF_count(int f_count) {
				this.f_count = f_count;
			}

			public Object getF_image() {
				return f_image;
			}

			public void setF_image(Object f_image) {
				this.f_image = f_image;
			}

			public int getF_voteoption_id() {
				return f_voteoption_id;
			}

			public void setF_voteoption_id(int f_voteoption_id) {
				this.f_voteoption_id = f_voteoption_id;
			}
		}
	}

	/**
	 * Prints keywords and five of the lists through their own toString, with a null list printed
	 * as null; adv is printed but has_join is not, and advTop and advUnder appear wrapped in
	 * single quotes.
	 */
	@Override
	public String toString() {
		return "NewsCommonEntity{" + "about=" + about + ", text=" + text
				+ ", keywords='" + keywords + '\'' + ", comment=" + comment
				+ ", adv=" + adv + ", advTop='" + advTop + '\'' + ", advUnder='"
				+ advUnder + '\'' + '}';
	}

	public List<AdvBean> getAdvUnder() {
		return advUnder;
	}

	public void setAdvUnder(List<AdvBean> advUnder) {
		this.advUnder = advUnder;
	}

	public List<AdvBean> getAdvTop() {
		return advTop;
	}

	public void setAdvTop(List<AdvBean> advTop) {
		this.advTop = advTop;
	}

	/**
	 * Static nested ad entry; every field is a plain value, with ints at 0 and Strings at null
	 * until set.
	 */
	public static class AdvBean implements Serializable {

		private int f_ad_id;
		private int f_adslot_id;
		private String f_image;
		private String f_name;
		private int f_seq;
		private int f_site_id;
		private String f_source;
		private String f_text;
		private String f_url;

		public int getF_ad_id() {
			return f_ad_id;
		}

		public void setF_ad_id(int f_ad_id) {
			this.f_ad_id = f_ad_id;
		}

		public int getF_adslot_id() {
			return f_adslot_id;
		}

		public void setF_adslot_id(int f_adslot_id) {
			this.f_adslot_id = f_adslot_id;
		}

		public String getF_image() {
			return f_image;
		}

		public void setF_image(String f_image) {
			this.f_image = f_image;
		}

		public String getF_name() {
			return f_name;
		}

		public void setF_name(String f_name) {
			this.f_name = f_name;
		}

		public int getF_seq() {
			return f_seq;
		}

		public void setF_seq(int f_seq) {
			this.f_seq = f_seq;
		}

		public int getF_site_id() {
			return f_site_id;
		}

		public void setF_site_id(int f_site_id) {
			this.f_site_id = f_site_id;
		}

		public String getF_source() {
			return f_source;
		}

		public void setF_source(String f_source) {
			this.f_source = f_source;
		}

		public String getF_text() {
			return f_text;
		}

		public void setF_text(String f_text) {
			this.f_text = f_text;
		}

		public String getF_url() {
			return f_url;
		}

		public void setF_url(String f_url) {
			this.f_url = f_url;
		}

		/**
		 * Includes all nine fields in declaration order, quoting the String ones, so this log line
		 * is complete, unlike NewsCommonDataEntity's.
		 */
		@Override
		public String toString() {
			return "AdvBean{" + "f_ad_id=" + f_ad_id + ", f_adslot_id="
					+ f_adslot_id + ", f_image='" + f_image + '\''
					+ ", f_name='" + f_name + '\'' + ", f_seq=" + f_seq
					+ ", f_site_id=" + f_site_id + ", f_source='" + f_source
					+ '\'' + ", f_text='" + f_text + '\'' + ", f_url='" + f_url
					+ '\'' + '}';
		}
	}
}

/*
 * Supplies the four pages of a bottom tab bar. It is a pager adapter that creates and keeps one
 * fragment per position. It also answers the AdvancedPagerSlidingTabStrip provider callbacks for
 * each tab's icons, title, weight, margins, alignment rules and badge placement. Every callback
 * takes the tab position and first checks it against VIEW_SIZE, returning a neutral value (null,
 * 0, an empty array or weight 1) outside 0..3, then branches on the VIEW_ constants, so adding a
 * tab means raising VIEW_SIZE and adding a branch to each method. Dimensions come from the
 * application context's resources: the icon size once, the margins on every call.
 */
package com.jalbenex.soku.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.RelativeLayout;

import com.iyipiao.apst.AdvancedPagerSlidingTabStrip;
import com.iyipiao.apst.Margins;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.fragments.FirstFragment;
import com.jalbenex.soku.fragments.FourthFragment;
import com.jalbenex.soku.fragments.GuideFragment;
import com.jalbenex.soku.fragments.ThirdFragment;

public class MainFragmentAdapter extends FragmentStatePagerAdapter
        implements AdvancedPagerSlidingTabStrip.IconTabProvider,
        AdvancedPagerSlidingTabStrip.LayoutProvider,
        AdvancedPagerSlidingTabStrip.TipsProvider {

    /**
     * Tab positions that every per-position method compares against, so this order fixes which
     * fragment, icon, title and rule belong to one tab.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOURTH = 3;

    /**
     * Tab count, returned by getCount and used as the exclusive upper bound in every range check.
     */
    private static final int VIEW_SIZE = 4;

    /**
     * Fragments are created lazily and kept, so asking getItem again for a position returns the
     * same instance.
     */
    private FirstFragment mFirstFragment = null;
    private GuideFragment mSecondFragment = null;
    private ThirdFragment mThirdFragment = null;
    private FourthFragment mFourthFragment = null;

    /**
     * Icon edge length in pixels, read from weibo_tab_size once in the constructor and used by
     * getPageIconBounds for a square.
     */
    private final int mSize;

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
        // The application context must already be available when the adapter is built, because the
        // dimension is read here.
        mSize = PPApplication.getContext().getResources().getDimensionPixelSize(R.dimen.weibo_tab_size);
    }

    /**
     * Builds each tab's fragment through its static instance() factory only on the first request
     * for that position and returns the stored one afterwards; positions outside 0..3 give null.
     */
    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        } else if (position == VIEW_FIRST) {
            if (mFirstFragment == null) {
                mFirstFragment = FirstFragment.instance();
            }
            return mFirstFragment;
        } else if (position == VIEW_SECOND) {
            if (mSecondFragment == null) {
                GuideFragment.instance();
                mSecondFragment = GuideFragment.instance();
            }
            return mSecondFragment;
        } else if (position == VIEW_THIRD) {
            if (mThirdFragment == null) {
                mThirdFragment = ThirdFragment.instance();
            }
            return mThirdFragment;
        } else if (position == VIEW_FOURTH) {
            if (mFourthFragment == null) {
                mFourthFragment = FourthFragment.instance();
            }
            return mFourthFragment;
        }
        return null;
    }

    /**
     * Only the outer tabs get an extra margin: the first tab on its left and the fourth on its
     * right, each home_bar_icon_margins pixels wide; the middle tabs return null.
     */
    @Override
    public Margins getPageMargins(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        } else if (position == VIEW_FIRST) {
            return new Margins(PPApplication.getContext().getResources().getDimensionPixelSize(R.dimen.home_bar_icon_margins), 0, 0, 0);
        } else if (position == VIEW_FOURTH) {
            return new Margins(0, 0, PPApplication.getContext().getResources().getDimensionPixelSize(R.dimen.home_bar_icon_margins), 0);
        }
        return null;
    }

    /**
     * Unselected icon resource per tab, with 0 returned for any position outside the range.
     */
    @Override
    public Integer getPageIcon(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return 0;
        } else if (position == VIEW_FIRST) {
            return R.mipmap.maintab_news;
        } else if (position == VIEW_SECOND) {
            return R.mipmap.maintab_ding;
        } else if (position == VIEW_THIRD) {
            return R.mipmap.maintab_guide;
        } else if (position == VIEW_FOURTH) {
            return R.mipmap.maintab_me;
        }
        return 0;
    }

    /**
     * Selected-state counterpart of getPageIcon, using the same position mapping and the same 0
     * fallback.
     */
    @Override
    public Integer getPageSelectIcon(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return 0;
        } else if (position == VIEW_FIRST) {
            return R.mipmap.maintab_news_selected;
        } else if (position == VIEW_SECOND) {
            return R.mipmap.maintab_ding;
        } else if (position == VIEW_THIRD) {
            return R.mipmap.maintab_guide_selected;
        } else if (position == VIEW_FOURTH) {
            return R.mipmap.maintab_me_selected;
        }
        return 0;
    }

    /**
     * Every tab gets the same square bounds and the position is ignored; for example, a 24px
     * dimension gives Rect(0, 0, 24, 24).
     */
    @Override
    public Rect getPageIconBounds(int position) {
        return new Rect(0, 0, mSize, mSize);
    }

    @Override
    public Margins getTipsMargins(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        } else if (position == VIEW_FIRST) {
            // Only the first tab's badge is offset, by four times psts_dot_m_right on the left;
            // for example, a 5px dimension gives a 20px left margin.
            return new Margins(PPApplication.getContext().getResources().getDimensionPixelSize(R.dimen.psts_dot_m_right) * 4, 0, 0, 0);
        }
        return null;
    }

    @Override
    public int getCount() {
        return VIEW_SIZE;
    }

    /**
     * The first two tabs align to the parent's left edge and the last two to its right edge;
     * out-of-range positions get an empty rule array.
     */
    @Override
    public int[] getPageRule(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return new int[0];
        } else if (position == VIEW_FIRST) {
            return new int[]{RelativeLayout.ALIGN_PARENT_LEFT};
        } else if (position == VIEW_SECOND) {
            return new int[]{RelativeLayout.ALIGN_PARENT_LEFT};
        } else if (position == VIEW_THIRD) {
            return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT};
        } else if (position == VIEW_FOURTH) {
            return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT};
        }
        return new int[0];
    }

    /**
     * Tab label for each position, or null outside the range.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        } else if (position == VIEW_FIRST) {
            return "新闻";
        } else if (position == VIEW_SECOND) {
            return "生活";
        } else if (position == VIEW_THIRD) {
            return "橙页";
        } else if (position == VIEW_FOURTH) {
            return "我的";
        }
        return null;
    }

    /**
     * The outer tabs get weight 0.92 against 1 for the middle two, so the four weights sum to
     * 3.84.
     */
    @Override
    public float getPageWeight(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return 1f;
        } else if (position == VIEW_FIRST || position == VIEW_FOURTH) {
            return 0.92f;
        } else {
            return 1;
        }
    }

    /**
     * No tab supplies a custom badge drawable.
     */
    @Override
    public Drawable getTipsDrawable(int position) {
        return null;
    }

    /**
     * Badge alignment mirrors getPageRule: left for the first two tabs, right for the last two.
     */
    @Override
    public int[] getTipsRule(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return new int[0];
        } else if (position == VIEW_FIRST) {
            return new int[]{RelativeLayout.ALIGN_PARENT_LEFT};
        } else if (position == VIEW_SECOND) {
            return new int[]{RelativeLayout.ALIGN_PARENT_LEFT};
        } else if (position == VIEW_THIRD) {
            return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT};
        } else if (position == VIEW_FOURTH) {
            return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT};
        }
        return new int[0];
    }
}

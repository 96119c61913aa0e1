/*
 * Holds the drawable resource ids used as default images; the fields are static but not final, so
 * any code can reassign them.
 */
package com.jalbenex.soku.component.glide;

import com.jalbenex.soku.R;

public class PlaceHolder {
    public static int holder_default_logo = R.drawable.logo;
    public static int holder_default_user_logo = R.drawable.holder_default_usr_logo;
    public static int holder_default_add_pic = R.drawable.holder_default_add_pic;
    public static int holder_default_add_image = R.drawable.holder_default_add_img;
}

// Stand-in for the Hyphenate EaseUI kit (not served by any registry): the voice recorder overlay.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The overlay shown while a voice message is recorded; the stand-in records nothing, so it is
 * a plain empty view the chat layout can hold.
 */
public class EaseVoiceRecorderView extends RelativeLayout {
    public EaseVoiceRecorderView(Context context) {
        super(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

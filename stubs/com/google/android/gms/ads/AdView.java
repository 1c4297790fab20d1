// Stand-in for the Google Mobile Ads banner (an ad service, not rebuilt here): a plain, empty view
// that the main layout can inflate.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

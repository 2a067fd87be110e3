package com.garriza.healthSDK.photoview.scrollers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

 /**
  * For API 14 and up. It behaves like BaseScroller except the extra first step is never taken.
  */
 @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IcsScroller extends BaseScroller {
    public IcsScroller(Context context) {
        super(context);
    }

    /**
     * Asks the scroller directly, without the extra first computation of {@link BaseScroller}.
     */
    @Override
    public boolean computeScrollOffset() {
        return overScroller.computeScrollOffset();
    }
}

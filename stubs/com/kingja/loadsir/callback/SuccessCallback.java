// Stand-in for the LoadSir library com.kingja.loadsir (not served by any registry here).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * The page's own content: the view given to LoadSir.register.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}

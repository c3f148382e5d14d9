// Stand-in for the UIWidget library's BasisDialog (not served by any registry): the base of its
// dialogs, a title-less Dialog.
package com.aries.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BasisDialog extends Dialog {
    public BasisDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}

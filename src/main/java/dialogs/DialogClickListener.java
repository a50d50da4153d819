/*
 * Click listener whose behaviour is chosen by a type code given when it is built; the shared
 * instances use types 0, 1 and 2.
 */
package dialogs;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
private final int type;
/**
 * These instances are shared, so one listener object can be set on many views.
 */
public static final DialogClickListener commentClick = new DialogClickListener(0);
public static final DialogClickListener commentReplyClick = new DialogClickListener(1);
public static final DialogClickListener rechargeClick = new DialogClickListener(2);

public DialogClickListener(int type) {
    this.type = type;
}

@Override
public final void onClick(View view) {
    switch (this.type) {
        case 0:
            return;
        case 1:
            return;
        // Type 2 and any other code not listed reach this branch.
        default:
            return;
    }
}
}

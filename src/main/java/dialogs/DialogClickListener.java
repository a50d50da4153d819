package dialogs;

import android.view.View;

import com.example.myapplication.module.video.fragment.CommentDialogFragment;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;

/**
 * Shared click handlers chosen by type: 0 for comments, 1 for comment replies.
 */
public final class DialogClickListener implements View.OnClickListener {
private final int type;
public static final DialogClickListener commentClick = new DialogClickListener(0);
public static final DialogClickListener commentReplyClick = new DialogClickListener(1);
public static final DialogClickListener rechargeClick = new DialogClickListener(2);

public DialogClickListener(int i) {
    this.type = i;
}

@Override
public final void onClick(View view) {
    switch (this.type) {
        case 0:
            int state = CommentDialogFragment.state;
            return;
        case 1:
            int state2 = CommentDialogFragment.state;
            return;
        // Every type other than 0 or 1, including negative values, takes the recharge branch.
        default:
            RechargeDialogFragment.Companion companion = RechargeDialogFragment.Companion;
            return;
    }
}
}

package im.extention.conversation;

import androidx.annotation.NonNull;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.CoinsResultModel;
import com.example.myapplication.model.GiftInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the server reply to a gift sent from the ask widget.
 */
class MyConversationFragment$5 implements Observer<BaseBean<CoinsResultModel>> {
    public final MyConversationFragment fragment;
    public final GiftInfo giftInfo;

    public MyConversationFragment$5(MyConversationFragment fragment, GiftInfo giftInfo) {
        this.fragment = fragment;
        this.giftInfo = giftInfo;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseBean<CoinsResultModel> coinsResultModelBaseBean) {
        // Skipped once the fragment is detached, because the steps below use its fields.
        if (!fragment.isDetached()) {
            CoinsResultModel coinsResultModel = coinsResultModelBaseBean.getData();
            CoinManager.getInstance().updateCoins(coinsResultModel.getCoins());
            // The IM gift message is sent only after the server has confirmed the purchase and the
            // coins are updated.
            MyConversationFragment.sendGift(fragment, giftInfo);

            // show gift animation
            fragment.scaleGiftImage.showGift(giftInfo);

        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

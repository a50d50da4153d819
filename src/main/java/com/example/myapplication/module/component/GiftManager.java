/*
 * Holds the process-wide gift list, kept to gifts whose code names a drawable in the app's
 * resources. loadGifts fetches the list off the main thread and replaces the cache when it
 * differs; the presenter refreshes it through updateGifts and isGiftListChanged, and adapters read
 * gifts by index with getGift. updateGifts and isGiftListChanged synchronize on the single
 * instance.
 */
package com.example.myapplication.module.component;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.example.myapplication.MyApplication;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GiftManager {
    /**
     * Final, so the same list object is cleared and refilled rather than replaced.
     */
    public final List<GiftInfo> gifts=new ArrayList<>();
    public Context appContext;

    public static GiftManager getInstance() {
        return GiftManager.SingletonHolder.instance;
    }

    /**
     * Initialized when getInstance first touches it, creating the single instance.
     */
    public static class SingletonHolder {
        public static GiftManager instance = new GiftManager();
    }


    @SuppressLint("CheckResult")
    public void loadGifts(){
        ApiFactory.getProvider().getCommonApi().getGiftList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<List<GiftInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<GiftInfo>> body) throws Exception {
                        // A null or empty response leaves the current list as it is.
                        if(body.getData()!=null&&body.getData().size()>0){
                            if(isGiftListChanged(body.getData())){
                                updateGifts(body.getData());
                            }
                        }
                    }
                });
    }

    public synchronized void updateGifts(List<GiftInfo> newList) {
        gifts.clear();
        appContext=MyApplication.instance.getApplicationContext();
        // keep only gifts whose code names an existing drawable
        for(GiftInfo info:newList){
            // getIdentifier looks up a drawable whose name equals the gift code and returns 0 when
            // there is none.
            int resId=appContext.getResources().getIdentifier(info.getCode(),"drawable",appContext.getPackageName());
            if(resId!=0){
                info.setResId(resId);
                gifts.add(info);
            }
        }
    }

    public synchronized boolean isGiftListChanged(List<GiftInfo> newList) {
        // A null list counts as changed.
        if(newList==null){
            return true;
        }
        // Different sizes end the check at once; with equal sizes, items are compared in order
        // with GiftInfo.equal, so two lists of 3 that differ only in the second item give true.
        boolean changed=gifts.size()!=newList.size();
        if(changed){
            return true;
        }
        for (int i = 0, len = newList.size(); i < len; i++) {
            GiftInfo oldItem = gifts.get(i);
            GiftInfo newItem = newList.get(i);
            if (!oldItem.equal(newItem)) {
                changed = true;
                break;
            }
        }
        return changed;
    }

    @Nullable
    public GiftInfo getGift(int position){
        // An out-of-range position gives null, which GiftAdapter shows as a blank cell.
        if(position>=0&&position<gifts.size()){
            return  gifts.get(position);
        }
        return null;
    }

    public int getGiftCount(){
        return gifts.size();
    }
}

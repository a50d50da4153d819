/*
 * Filters the conversation list shown by the IM kit, dropping each conversation whose target id is
 * on the official blacklist. In the review package the blacklist is StrategyManager's official
 * user ids. Otherwise it is the strategy's blacklist with empty entries filtered out.
 */
package com.example.myapplication;

import android.text.TextUtils;

import com.example.myapplication.manager.StrategyManager;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyDataProcessor extends BaseDataProcessor<Conversation> {
@Override
public List<Conversation> filtered(List<Conversation> list) {
    LinkedList<Conversation> linkedList = new LinkedList<>();
    for (Conversation conversation : list) {
        List<String> officialBlacklistUserIds;
        if (StrategyManager.getInstance().isReviewPackage()) {
            officialBlacklistUserIds = StrategyManager.getInstance().getOfficialUserIds();
        } else {
            StrategyManager manager = StrategyManager.getInstance();
            officialBlacklistUserIds = new ArrayList<>(manager.filterNonEmpty(manager.getStrategy().getOfficialBlacklistUserIds()));
        }
        // A conversation matching several equal ids is added more than once, which removeAll still
        // handles.
        for (int i = 0; i < officialBlacklistUserIds.size(); i++) {
            if (TextUtils.equals(officialBlacklistUserIds.get(i), conversation.getTargetId())) {
                linkedList.add(conversation);
            }
        }
    }
    // removeAll changes the caller's list, and that same list is returned, so it must be
    // modifiable; an empty blacklist leaves it unchanged.
    list.removeAll(linkedList);
    return list;
}
}

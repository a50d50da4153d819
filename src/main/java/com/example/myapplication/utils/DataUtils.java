/*
 * Removes list items whose unique id is already in a shared map, keeping the first occurrence and
 * recording each new id. This lets successive pages be merged without repeats.
 */
package com.example.myapplication.utils;

import com.example.myapplication.model.BaseUniqueData;

import java.util.List;
import java.util.Map;

/**
 * 数据工具类
 */
public class DataUtils {

    /**
     * 针对list集合做去重操作
     *
     * @param isRefresh 是否是刷新
     * @param list      待整理的list
     * @param map       用来清理list的map
     * @param <M>       extends BaseUniqueData
     */
    public static <M extends BaseUniqueData<String>> void removeDuplicates(boolean isRefresh, List<M> list, Map<String, BaseUniqueData<String>> map) {
        // A refresh clears the map, so the first page is checked only against itself.
        if (isRefresh) map.clear();
        for (int i = 0; i < list.size(); i++) {
            if (map.get(list.get(i).getUniqueId()) == null) {
                map.put(list.get(i).getUniqueId(), list.get(i));
            } else {
                // i is stepped back after each removal so the item shifted into slot i is still
                // checked; ids a, a, b become a, b. The list must support remove.
                list.remove(i);
                i--;
            }
        }
    }
}

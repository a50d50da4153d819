/* Stand-in for the RongCloud IM SDK: filters the data a list shows; the base keeps everything. */
package io.rong.imkit.config;

import java.util.List;

public class BaseDataProcessor<T> {

    public List<T> filtered(List<T> data) {
        return data;
    }
}

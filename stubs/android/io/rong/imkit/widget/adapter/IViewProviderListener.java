/* Stand-in for the RongCloud IM SDK: what a list passes to its item providers; the stand-in's lists pass none. */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}

/*
 * Creates a presenter by reflection: the class is reloaded by name through its own class loader,
 * and its first public constructor is called with the context and view. Any exception, such as no
 * public constructor or arguments that do not match, is logged with the class name, and null is
 * returned.
 */
package com.example.myapplication.base;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Constructor;

public final class PresenterInject {
    @SuppressWarnings("unchecked")
    public static <T extends IPresenter, E extends IView> T createPresenter(Class<T> presenterClass,
                                                                           Context context,
                                                                           E view) {
        String clsName = presenterClass.getName();
        try {
            ClassLoader loader = presenterClass.getClassLoader();
            Class<T> presenterImpl = (Class<T>) loader.loadClass(clsName);
            Constructor<T>[] constructors = (Constructor<T>[]) presenterImpl.getConstructors();
            return constructors[0].newInstance(context, view);
        } catch (Exception e) {
            LogUtils.e("PresenterInject", "注入Presenter出错，出错类：" + clsName, e);
            return null;
        }
    }
}

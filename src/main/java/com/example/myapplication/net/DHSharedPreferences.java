/*
 * Defines a dynamic-proxy handler that interprets an interface's method calls by name. Names
 * starting with set, get or clear, plus insertMap and queryMap, go to the storage branches.
 * Object's equals, hashCode and toString are answered for the proxy, and any other method returns
 * the proxy itself. ConfigHandler is an inner class, so creating one needs an enclosing
 * DHSharedPreferences instance.
 */
package com.example.myapplication.net;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class DHSharedPreferences {

    // 存储后端未初始化：读写分支均抛出 NullPointerException
    public class ConfigHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String methodName = method.getName();
            // Names are matched by prefix in this order, so a method beginning with "set" or "get"
            // never reaches the later checks.
            if (methodName.startsWith("set")) {
                Object value = args[0];
                throw null;
            }
            if (methodName.startsWith("get")) {
                // The first argument, when present, is converted to the declared return type. For
                // an int getter, "12" parses, while "abc" raises NumberFormatException before the
                // throw is reached.
                Class<?> returnType = method.getReturnType();
                if (returnType == String.class) {
                    if (args != null && args.length > 0) {
                        args[0].toString();
                    }
                    throw null;
                } else if (returnType == Integer.class || returnType == int.class) {
                    if (args != null && args.length > 0) {
                        Integer.parseInt(args[0].toString());
                    }
                    throw null;
                } else if (returnType == Float.class || returnType == float.class) {
                    if (args != null && args.length > 0) {
                        Float.parseFloat(args[0].toString());
                    }
                    throw null;
                } else if (returnType == Long.class || returnType == long.class) {
                    if (args != null && args.length > 0) {
                        Long.parseLong(args[0].toString());
                    }
                    throw null;
                } else {
                    // boolean 与 JSON 对象
                    if (args != null && args.length > 0) {
                        args[0].toString();
                    }
                    throw null;
                }
            }
            if (methodName.startsWith("clear")) {
                throw null;
            }
            if (TextUtils.equals("clearAll", methodName)) {
                throw null;
            }
            if (TextUtils.equals("insertMap", methodName)) {
                Object key = args[0];
                // A non-String key skips this branch and falls through to the Object-method check
                // and the final return.
                if (key instanceof String) {
                    Object value = args[1];
                    throw null;
                }
            } else if (TextUtils.equals("queryMap", methodName)) {
                Object key = args[0];
                if (key instanceof String) {
                    Class<?> returnType = method.getReturnType();
                    if (returnType == Integer.class || returnType == int.class) {
                        Integer.parseInt(args[0].toString());
                    } else if (returnType == Float.class || returnType == float.class) {
                        Float.parseFloat(args[0].toString());
                    } else if (returnType == Long.class || returnType == long.class) {
                        Long.parseLong(args[0].toString());
                    }
                    throw null;
                }
            }
            // hashCode, equals and toString answer for the proxy itself.
            if (method.getDeclaringClass() == Object.class) {
                // equals compares identity, so a proxy equals only itself.
                if (TextUtils.equals("equals", methodName)) return proxy == args[0];
                if (TextUtils.equals("hashCode", methodName)) return System.identityHashCode(proxy);
                return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            }
            // Any other method gets the proxy back, which lets interface methods that return their
            // own type be chained. For an incompatible return type, the proxy machinery throws
            // ClassCastException.
            return proxy;
        }
    }
}

/*
 * Runs tests as Robolectric does and, after each test, closes every PhoneDriver the test created
 * before Robolectric tears the test down.
 */
package com.example.myapplication.phone;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, which also leaves the app after each test: the phones the test used close
 * their activities, so no window of one test draws during the next one's set-up.
 */
public class PhoneTestRunner extends RobolectricTestRunner {
    public PhoneTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // PhoneDriver lives in the sandbox's class loader, beside the test.
            Class.forName(PhoneDriver.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("closeAll").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Phones are closed before Robolectric's own tear-down, while their activities can still
        // be ended.
        super.afterTest(method, bootstrappedMethod);
    }
}

package com.example.myapplication.phone;

import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.module.video.socket.SocketIOManager;
import com.example.myapplication.module.video.socket.SocketIOObject;
import com.example.myapplication.module.video.state.VideoChatStateMachine;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric keeps one class loader, and so the app's singletons, across tests; a phone starts
 * from a new process instead. This closes the connections the old process held and gives each
 * singleton the state a new instance has.
 */
final class FreshProcess {
    private static final String[] SINGLETONS = {
            "com.example.myapplication.task.DialogTaskHolder",
            "com.example.myapplication.manager.RingManager",
            "com.example.myapplication.manager.UserInfoManager",
            "com.example.myapplication.manager.OnlineStatusManager",
            "com.example.myapplication.manager.AccountManager",
            "com.example.myapplication.manager.IMManager",
            "com.example.myapplication.manager.StrategyManager",
            "com.example.myapplication.manager.CoinManager",
            "com.example.myapplication.manager.TranslationManager",
            "com.example.myapplication.manager.PromotionManager",
            "com.example.myapplication.manager.billing.BillingClientManager",
            "com.example.myapplication.manager.AppsFlyerManager",
            "com.example.myapplication.manager.OssUpdateManager",
            "com.example.myapplication.manager.CoinGoodsManager",
            "com.example.myapplication.manager.AppConfigManager",
            "com.example.myapplication.module.component.GiftManager",
            "com.example.myapplication.module.video.socket.SocketIOManager",
    };

    private FreshProcess() {
    }

    static void start() {
        for (SocketIOObject socket : SocketIOManager.getInstance().socketObjects.values()) {
            socket.close();
        }
        RongIM.getInstance().logout();
        try {
            // The old process's screens and listeners don't hear the new one's events.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field database = AppDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            for (String name : SINGLETONS) {
                renew(Class.forName(name).getMethod("getInstance").invoke(null));
            }
            // The states hold their machine, so a copied fresh state would switch the copy's state.
            VideoChatStateMachine machine = VideoChatStateMachine.getInstance();
            machine.currentState = machine.idleState;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives every instance field of the singleton the value a newly built instance has. */
    private static void renew(Object singleton) throws ReflectiveOperationException {
        Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
        constructor.setAccessible(true);
        Object fresh = constructor.newInstance();
        for (Class<?> c = singleton.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(fresh);
                field.set(singleton, value);
                // An inner class instance made by the new instance points back at the singleton.
                if (value != null && !value.getClass().isSynthetic()) {
                    for (Field outer : value.getClass().getDeclaredFields()) {
                        if (outer.getName().startsWith("this$") && !Modifier.isStatic(outer.getModifiers())) {
                            outer.setAccessible(true);
                            if (outer.get(value) == fresh) outer.set(value, singleton);
                        }
                    }
                }
            }
        }
    }
}

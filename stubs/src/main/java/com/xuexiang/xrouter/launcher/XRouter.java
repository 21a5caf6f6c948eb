package com.xuexiang.xrouter.launcher;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.xuexiang.xrouter.facade.Postcard;
import com.xuexiang.xrouter.facade.callback.NavCallback;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.logs.XRLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for XRouter's facade (library not served here). inject runs the target's generated
 * {@code <Class>$$XRouter$$AutoWired} syringe; navigation(Class) hands out services (a Gson
 * SerializationService); build(uri).navigation(...) resolves a route, and tells the callback it is
 * lost when no route matches (the app registers none).
 */
public final class XRouter {
    private static final XRouter INSTANCE = new XRouter();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();

    private XRouter() {
        services.put(SerializationService.class, new SerializationService() {
            private final Gson gson = new Gson();

            @Override
            public String object2Json(Object instance) {
                return gson.toJson(instance);
            }

            @Override
            public <T> T parseObject(String input, Type clazz) {
                return gson.fromJson(input, clazz);
            }
        });
    }

    public static void init(Application application) {
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    /** Fills the target's @AutoWired fields through its generated syringe, if it has one. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$XRouter$$AutoWired";
        ISyringe syringe = syringes.get(name);
        if (syringe == null && !syringes.containsKey(name)) {
            try {
                syringe = (ISyringe) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                syringe = null;
            }
            syringes.put(name, syringe);
        }
        if (syringe != null) {
            syringe.inject(target);
        }
    }

    public <T> T navigation(Class<? extends T> service) {
        return service.cast(services.get(service));
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri);
    }

    public Object navigation(Context context, Postcard postcard, NavCallback callback) {
        XRLog.e("no route found for " + postcard.getUri());
        if (callback != null) {
            callback.onLost(postcard);
        }
        return null;
    }
}

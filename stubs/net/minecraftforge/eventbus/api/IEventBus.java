// Stand-in: post calls the static @SubscribeEvent methods.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private final List<Method> handlers = new ArrayList<>();
    public void register(Class<?> target) {
        for (Method m : target.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) handlers.add(m);
        }
    }
    /**
     * No priorities or cancellation here, and handlers run in registration order.
     */
    public void post(Object event) {
        for (Method m : handlers) {
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}

// Stand-in for Forge's interface net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static {@link SubscribeEvent} methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Calls every listener of the event's class or a superclass; true when the event ends canceled. */
    boolean post(Event event);
}

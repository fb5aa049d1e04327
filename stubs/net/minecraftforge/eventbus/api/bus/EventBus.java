package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.function.Consumer;

// Stand-in for Forge's event bus: a list of listeners, called in order.
public class EventBus<T> extends ArrayList<Consumer<T>> {
    public void addListener(Consumer<T> listener) {
        add(listener);
    }

    public void post(T event) {
        forEach(listener -> listener.accept(event));
    }
}

// Stand-in for Forge's FMLJavaModLoadingContext; its bus hands every event to every listener.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext implements IEventBus {
    private static FMLJavaModLoadingContext current;
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public static FMLJavaModLoadingContext begin() {
        return current = new FMLJavaModLoadingContext();
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> consumer) {
        listeners.add((Consumer<Object>) consumer);
    }

    public void post(Object event) {
        // Forge passes each listener only its own event type; a mismatched event here throws
        // ClassCastException.
        listeners.forEach(listener -> listener.accept(event));
    }
}

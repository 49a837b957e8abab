// Stand-in: entries are made when the register joins the bus.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();
    /**
     * Both arguments are ignored here; Forge uses them to choose the registry.
     */
    public static <B> DeferredRegister<B> create(String registry, String modid) { return new DeferredRegister<>(); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() -> object.value = supplier.get());
        return object;
    }
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}

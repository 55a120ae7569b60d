// Stand-in for the host's DeferredRegister: makes its entries when the host posts registration on its bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceLocation registry;
    private final String modId;
    private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

    private DeferredRegister(ResourceLocation registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ResourceLocation registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    /**
     * Forge throws on a repeated name or on a call after registration; here neither is checked,
     * and the later entry wins.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
        entries.add(event -> event.entries.put(object.id, object.value = supplier.get()));
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.registry.equals(registry)) {
                entries.forEach(entry -> entry.accept(event));
            }
        });
    }
}

// Stand-in of Forge (not the real Forge): base of capability holders (ItemStack, Entity, Level, BlockEntity);
// gatherCapabilities posts AttachCapabilitiesEvent and keeps the providers attached; the serialisable ones are
// saved under their names ("Parent" for the holder's own provider) by serializeCaps and read back by deserializeCaps.
package net.minecraftforge.common.capabilities;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    private final Map<String, ICapabilityProvider> named = new LinkedHashMap<>();

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities(ICapabilityProvider parent) {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        providers.clear();
        if (parent != null) providers.add(parent);
        providers.addAll(event.getCapabilities().values());
        named.clear();
        if (parent != null) named.put("Parent", parent);
        event.getCapabilities().forEach((key, cap) -> named.put(key.toString(), cap));
    }

    protected final CompoundTag serializeCaps() {
        CompoundTag out = new CompoundTag();
        named.forEach((name, cap) -> { if (cap instanceof ICapabilitySerializable<?> s) out.put(name, s.serializeNBT()); });
        return out;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag in) {
        named.forEach((name, cap) -> { if (cap instanceof ICapabilitySerializable<?> s && in.contains(name)) ((ICapabilitySerializable<Tag>) s).deserializeNBT(in.get(name)); });
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : providers) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }
}

// Stand-in of Minecraft (not the real game): a registered kind of menu, with the factory that builds it.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>> {
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int containerId, Inventory inventory); }
    private final MenuSupplier<T> factory;

    public MenuType(MenuSupplier<T> factory) { this.factory = factory; }
    /** Builds the client's menu; a factory that reads extra data gets what the opener wrote. */
    public T create(int containerId, Inventory inventory, FriendlyByteBuf data) {
        return factory instanceof IContainerFactory<T> withData ? withData.create(containerId, inventory, data) : factory.create(containerId, inventory);
    }
}

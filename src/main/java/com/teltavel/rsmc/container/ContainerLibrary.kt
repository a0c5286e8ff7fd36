/*
 * Registers every menu type of the mod under the "rsmc" namespace through one Forge deferred
 * register, exposes each one as a typed property, and on the client binds each type to the screen
 * that draws it. The deferred entries are created when the object is first touched, but they only
 * resolve once register(bus) has hooked TYPES into the mod event bus and the registry event has
 * fired. Reading the typed properties, or calling registerScreenFactories, before that point finds
 * nothing to return. Block-backed menus go through BasicFactory, which turns the opening packet's
 * block position into the block entity the menu wraps.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.screen.ScreenBank
import com.teltavel.rsmc.screen.ScreenCarpenterTable
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenCompostBin
import com.teltavel.rsmc.screen.ScreenCraftingArtisanTable
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.ScreenItemInventory
import com.teltavel.rsmc.screen.ScreenPotionCrucible
import com.teltavel.rsmc.screen.ScreenPrayerBook
import com.teltavel.rsmc.screen.ScreenShop
import com.teltavel.rsmc.screen.ScreenSmelter
import com.teltavel.rsmc.screen.ScreenSmithingAnvil
import com.teltavel.rsmc.screen.ScreenSpellBook
import com.teltavel.rsmc.screen.ScreenTrading
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeSellOffer
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.network.IContainerFactory
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ContainerLibrary {

    fun register(bus: IEventBus) {

        // Without this call the deferred entries below are never added to the registry, and every
        // accessor's get() has nothing to resolve.
        TYPES.register(bus)
    }

    /**
     * Must stay declared above the register object: Kotlin runs object property initializers in
     * order, and that object calls TYPES.register while it is being built.
     */
    private val TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, "rsmc")
    /**
     * An anonymous object groups the RegistryObject handles so that they are created once, in
     * order, when ContainerLibrary initializes; the public typed properties below read from it.
     */
    private val register = object {
        // Entries wrapped in BasicFactory pick the IContainerFactory overload of register; bare
        // constructor references such as ::ContainerBank pick the lambda overload, so those
        // constructors take the packet buffer themselves.
        val smelter = register("smelter", BasicFactory(::ContainerSmelter))
        val anvil = register("anvil", BasicFactory(::ContainerSmithingAnvil))
        val crucible = register("crucible", BasicFactory(::ContainerCrucible))
        val charming_table = register("charming_table", BasicFactory(::ContainerCharmingTable))
        val crafting = register("crafting", BasicFactory(::ContainerArtisanTable))
        val carpenter_table = register("carpenter_table", BasicFactory(::ContainerCarpenterTable))
        val bank = register("bank", ::ContainerBank)
        val shop = register("shop", ::ContainerShop)
        val equipment = register("equipment", ::ContainerEquipment)
        val spell_book = register("spell_book", ::ContainerSpellBook)
        val prayer_book = register("prayer_book", ::ContainerPrayerBook)
        val compost_bin = register("compost_bin", BasicFactory(::ContainerCompostBin))
        val pouch = register("pouch", ::ContainerItemInventory)
        val trading = register("trading", ::ContainerTrading)
        val sell_item_exchange = register("sell_item_exchange", ::ContainerSellOffer)
    }


    /**
     * Each accessor calls get() on every read, so it only works after the registry event has
     * filled the deferred entry.
     */
    val smelter: MenuType<ContainerSmelter>
        get() = register.smelter.get() as MenuType<ContainerSmelter>
    val anvil: MenuType<ContainerSmithingAnvil>
        get() = register.anvil.get() as MenuType<ContainerSmithingAnvil>
    val crucible: MenuType<ContainerCrucible>
        get() = register.crucible.get() as MenuType<ContainerCrucible>
    val charming_table: MenuType<ContainerCharmingTable>
        get() = register.charming_table.get() as MenuType<ContainerCharmingTable>
    val crafting: MenuType<ContainerArtisanTable>
        get() = register.crafting.get() as MenuType<ContainerArtisanTable>
    val carpenter_table: MenuType<ContainerCarpenterTable>
        get() = register.carpenter_table.get() as MenuType<ContainerCarpenterTable>
    val bank: MenuType<ContainerBank>
        get() = register.bank.get() as MenuType<ContainerBank>
    val shop: MenuType<ContainerShop>
        get() = register.shop.get() as MenuType<ContainerShop>
    val equipment: MenuType<ContainerEquipment>
        get() = register.equipment.get() as MenuType<ContainerEquipment>
    val spell_book: MenuType<ContainerSpellBook>
        get() = register.spell_book.get() as MenuType<ContainerSpellBook>
    val prayer_book: MenuType<ContainerPrayerBook>
        get() = register.prayer_book.get() as MenuType<ContainerPrayerBook>

    val compost_bin: MenuType<ContainerCompostBin>
        get() = register.compost_bin.get() as MenuType<ContainerCompostBin>
    val pouch: MenuType<ContainerItemInventory>
        get() = register.pouch.get() as MenuType<ContainerItemInventory>
    val trading: MenuType<ContainerTrading>
        get() = register.trading.get() as MenuType<ContainerTrading>
    val sell_item_exchange: MenuType<ContainerSellOffer>
        get() = register.sell_item_exchange.get() as MenuType<ContainerSellOffer>


    // Actual container making function
    // Yank coordinates from packets + use to get tiles
    private class BasicFactory<T : AbstractContainerMenu, E : BlockEntity>(
        // Function to match
        private val construct: (Int, Inventory, E) -> T
    ) : IContainerFactory<T> {
        // Runs when a menu is opened from a packet: the first value in the extra data must be the
        // block position, because it is read before anything else.
        override fun create(windowId: Int, inv: Inventory, data: FriendlyByteBuf): T {
            // The lookup uses the opening player's own level, so the block entity must exist in
            // that level at that position.
            val entity = inv.player.level.getBlockEntity(data.readBlockPos())
            if (entity != null) {
                // The block entity is handed on as E, the type the constructor reference expects,
                // for example TileEntityCompostBin for ContainerCompostBin.
                val e = entity as E
                return construct.invoke(windowId, inv, e)
            }
            // Reached only when there is no block entity at the position read from the packet, so
            // the menu cannot be built.
            throw IllegalStateException("entity is null")
        }
    }

    /**
     * Overload for factories that read the packet buffer themselves; it adapts the Kotlin function
     * type to IContainerFactory so Forge can build the MenuType from it.
     */
    private fun <T : AbstractContainerMenu?> register(
        name: String, factory: (Int, Inventory, FriendlyByteBuf) -> T
    ): RegistryObject<MenuType<T>> = TYPES.register(name) {
        MenuType(IContainerFactory { windowId, inv, data -> factory(windowId, inv, data) })
    }


    /**
     * Overload for ready-made IContainerFactory instances such as BasicFactory, passed straight to
     * MenuType.
     */
    private fun <T : AbstractContainerMenu?> register(
        name: String, factory: IContainerFactory<T>
    ): RegistryObject<MenuType<T>> = TYPES.register(name) { MenuType(factory) }


    /**
     * Client-only because it names screen classes; it reads the typed accessors, so it must run
     * after the registry entries exist.
     */
    @OnlyIn(Dist.CLIENT)
    fun registerScreenFactories() {
        // Each pairing makes the client open the given screen when the server opens a menu of that
        // type; a type with no pairing here gets no screen.
        MenuScreens.register(smelter) { menu, inv, title ->
            ScreenSmelter(menu, inv, title)
        }
        MenuScreens.register(crucible) { menu, inv, title ->
            ScreenPotionCrucible(menu, inv, title)
        }
        MenuScreens.register(anvil) { menu, inv, title ->
            ScreenSmithingAnvil(menu, inv, title)
        }
        MenuScreens.register(charming_table) { menu, inv, title ->
            ScreenCharmingTable(menu, inv, title)
        }
        MenuScreens.register(carpenter_table) { menu, inv, title ->
            ScreenCarpenterTable(menu, inv, title)
        }
        MenuScreens.register(crafting) { menu, inv, title ->
            ScreenCraftingArtisanTable(menu, inv, title)
        }
        MenuScreens.register(bank) { menu, inv, title ->
            ScreenBank(menu, inv, title)
        }
        MenuScreens.register(shop) { menu, inv, title ->
            ScreenShop(menu, inv, title)
        }
        MenuScreens.register(equipment) { menu, inv, title ->
            ScreenEquipment(menu, inv, title)
        }
        MenuScreens.register(spell_book) { menu, inv, title ->
            ScreenSpellBook(menu, inv, title)
        }
        MenuScreens.register(prayer_book) { menu, inv, title ->
            ScreenPrayerBook(menu, inv, title)
        }
        MenuScreens.register(compost_bin) { menu, inv, title ->
            ScreenCompostBin(menu, inv, title)
        }
        MenuScreens.register(pouch) { menu, inv, title ->
            ScreenItemInventory(menu, inv, title)
        }
        MenuScreens.register(trading) { menu, inv, title ->
            ScreenTrading(menu, inv, title)
        }
        // The exchange sell-offer menu pairs with ScreenItemExchangeSellOffer from the
        // trading.exchange package, not from the shared screen package.
        MenuScreens.register(sell_item_exchange) { menu, inv, title ->
            ScreenItemExchangeSellOffer(menu, inv, title)
        }
    }
}

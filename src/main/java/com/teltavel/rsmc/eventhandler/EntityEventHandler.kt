package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.JoinScript
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.NetworkHooks
import kotlin.random.asKotlinRandom

/** Mob variants on joining a level, their drop tables on death, slayer task kills, pickpocketing, shops and player trades on interaction. */
object EntityEventHandler {
    /** The key shops and pickpockets are found by: entity type, villager profession, null. */
    private fun keyOf(entity: Entity) = listOf(entity.type, (entity as? Villager)?.m_7141_()?.m_35571_(), null)

    /** A mob gets the variant set for it (by a spawner), else the first for its type: levels at least the variant's, empty slots its equipment; then its join scripts run. */
    @SubscribeEvent
    fun applyVariant(event: EntityJoinWorldEvent) {
        val entity = event.entity as? LivingEntity ?: return
        if (event.world.f_46443_) return
        val data = entity.getRsmc()
        val variant = data.variant ?: MobVariants.allItems.firstOrNull { entity.type in it.entities } ?: return
        data.variant = variant
        variant.levels.forEach { (skill, level) ->
            if (data.skills[skill].currentLevel < level) data.skills[skill].setExperience(experienceForLevel(level), entity)
        }
        // Of the stacks offered for a slot that pass their chance, one is picked; armour slots are the vanilla ones.
        variant.equipment.groupBy { it.slot }.forEach { (slot, offered) ->
            val stack = offered.filter { entity.m_21187_().nextFloat() < it.chance }.randomOrNull(entity.m_21187_().asKotlinRandom())?.stack?.m_41777_() ?: return@forEach
            val rsmcSlot = slot as? RSMCEquipmentSlot
            val vanilla = slot as? EquipmentSlot ?: rsmcSlot?.parent
            if (vanilla != null) { if (entity.m_6844_(vanilla).m_41619_()) entity.m_8061_(vanilla, stack) }
            else if (rsmcSlot != null && data.equipment.inventory[rsmcSlot].m_41619_()) data.equipment.inventory[rsmcSlot] = stack
        }
        variant.scripts.values.forEach { (it as? JoinScript)?.onJoin(entity) }
    }

    /** A player's kill counts down the player's slayer task. */
    @SubscribeEvent
    fun slayerKill(event: LivingDeathEvent) {
        val player = event.source.m_7639_() as? Player ?: return
        player.getRsmc().slayer.countKill(event.entityLiving.type, player)
    }

    /** A dying mob drops what its variant's drop tables give, with its killer as the attacker. */
    @SubscribeEvent
    fun dropTables(event: LivingDropsEvent) {
        val entity = event.entityLiving
        val pickers = entity.getRsmc().variant?.drops ?: return
        val result = DropTables.getDrops(entity, event.source.m_7639_() as? LivingEntity, entity.m_21187_(), pickers)
        result.items.forEach { event.drops += ItemEntity(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), it) }
    }

    /** With the tool of an entity's pickpocket in hand, a player pickpockets it; otherwise its shop, or the trade with a player, opens. */
    @SubscribeEvent
    fun interact(event: PlayerInteractEvent.EntityInteract) {
        val player = event.player
        val target = event.target as? LivingEntity ?: return
        if (event.world.f_46443_) return
        val key = keyOf(target)
        val tool = player.m_21120_(event.hand).m_41720_()
        val pickpocket = Pickpockets.allItems.firstOrNull { it.key == key && it.tool.m_41720_() == tool }
        val shop = EntityShops.allItems.firstOrNull { it.key == key }
        if (pickpocket != null) {
            if (pickpocket.requirements.checkAndNotify(player)) {
                if (player.m_21187_().nextDouble() < pickpocket.chance) {
                    val stolen = DropTables.getDrops(target, player, player.m_21187_(), pickpocket.drops)
                    stolen.items.forEach(PlayerInventoryManager(player)::addItem)
                    pickpocket.requirements.applyAll(player)
                    player.m_6352_(pickpocket.successMessage, Util.f_137441_)
                } else player.m_6352_(pickpocket.failMessage, Util.f_137441_)
            }
        } else if (shop != null) {
            NetworkHooks.openGui(player as ServerPlayer, object : MenuProvider {
                override fun m_7208_(windowId: Int, inv: Inventory, player: Player) = ContainerShop(windowId, inv, shop)
                override fun m_5446_() = target.displayName
            }) { it.m_130070_(shop.name) }
        } else if (target is ServerPlayer) {
            // A player using another opens the trade for both, each menu naming the other.
            for ((one, other) in listOf(player to target, target to player)) NetworkHooks.openGui(one as ServerPlayer, object : MenuProvider {
                override fun m_7208_(windowId: Int, inv: Inventory, player: Player) = ContainerTrading(windowId, inv, other.m_142081_())
                override fun m_5446_() = other.displayName
            }) { it.m_130070_(other.m_142081_().toString()) }
        } else return
        event.isCanceled = true
        event.cancellationResult = InteractionResult.SUCCESS
    }
}

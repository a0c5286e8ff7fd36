package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.SeedProvider
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import kotlin.random.asKotlinRandom

import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * Opening a nest gives an empty nest and one random seed, and uses up one nest.
 */
class ItemBirdNest(properties: Properties) : Item(properties) {

	companion object {
		/**
		 * A kit system is picked uniformly first, so each system has equal odds no matter how many
		 * kits it holds.
		 */
		private val seedKits = arrayOf(
			ItemLibrary.cropKits,
			ItemLibrary.herbKits,
			ItemLibrary.berryKits,
			ItemLibrary.fruitKits,
			ItemLibrary.woodKits
		)
	}

	override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
		val stack = player.getItemInHand(hand)
		// Nothing happens on the client
		if (world.isClientSide) return stack.success
		// Get Random Kit
		val seed = seedKits.random(world.random.asKotlinRandom()).let {
			(it.getRandom(world.random) as SeedProvider).seed
		}
		// Make new Nest
		val nest = ItemLibrary.item_empty_nest.get().stack
		// Make new seeds
		val seeds = seed.stack
		// Create an inventory manager for the player
		val inventory = PlayerInventoryManager(player)
		// Insert nest and seeds
		inventory.addItem(nest)
		inventory.addItem(seeds)
		// Consume stack
		inventory.consumeItem(stack, 1)
		// And we are done
		return stack.success
	}
}

/*
 * Defines the mod's client key bindings, each pairing a translation key and a default GLFW key
 * with a handler lambda. The object's init block builds the list, setup registers each entry with
 * ClientRegistry, and onKeyPress dispatches an input event to a matching binding. Handlers read or
 * change the local player's RSMC data and send packets to the server through RSMCPacketHandler.
 * The list is filled when the object initializes, and the bindings must be registered through
 * setup.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialState
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.TogglePrayersMessage
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import net.minecraft.Util
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraftforge.client.ClientRegistry
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.lwjgl.glfw.GLFW

object KeyEventHandler {

    /**
     * List order sets priority, because onKeyPress stops at the first match.
     */
    private val keyBindings = mutableListOf<RSMCKeyBinding>()

    private fun getPlayer(): LocalPlayer?= Minecraft.m_91087_().f_91074_

    init {
        keyBinding("key.skills", GLFW.GLFW_KEY_R) {
            val mc = Minecraft.m_91087_()
            getPlayer()?.let {
                mc.m_91152_(ScreenSkills(it))
            }
        }
        keyBinding("key.spell", GLFW.GLFW_KEY_V) {
            // With the modifier held, open the spell book instead of casting the bound spell
            if (Screen.m_96638_()) {
                RSMCPacketHandler.sendToServer(OpenSpellBookMessage)
            } else {
                getPlayer()?.let {
                    // The bound spell is cast locally with the main hand first, and then a message
                    // with no spell data is sent.
                    MagicUtils.castSpell(it, getRsmc(it).spellBook.boundSpell, InteractionHand.MAIN_HAND)
                    RSMCPacketHandler.sendToServer(CastSpellMessage)
                }
            }
        }
        keyBinding("key.prayer", GLFW.GLFW_KEY_B) {
            if (Screen.m_96638_())
                RSMCPacketHandler.sendToServer(OpenPrayerBookMessage)
            else getPlayer()?.let {
                val prayer = getRsmc(it).prayer
                // enable records the intended new state, so the code can tell afterwards whether
                // setting the property took effect.
                val enable = !prayer.active
                prayer.active = !prayer.active
                // If prayers were meant to turn on but active still reads false, the "need prayer
                // points" message is shown.
                if (enable && !prayer.active)
                    it.m_6352_(TranslatableComponent("info.need_prayer_points"), Util.f_137441_)
                // The packet carries whatever state active ended in, which may not be the one
                // requested.
                RSMCPacketHandler.sendToServer(TogglePrayersMessage(prayer.active, it.m_142049_()))
            }
        }
        keyBinding("key.equipment", GLFW.GLFW_KEY_G) {
            RSMCPacketHandler.sendToServer(OpenEquipmentMessage)
        }
        keyBinding("key.pvp", GLFW.GLFW_KEY_P) {
            getPlayer()?.let {
                val data = getRsmc(it)
                // PvP cannot be switched off while the recent-combat cooldown is running
                if (data.pvpFlag && getCooldown(it, "lastPVP") > it.f_19853_.m_46467_()) {
                    it.m_6352_(TranslatableComponent("info.combat.pvp_recent"), Util.f_137441_)
                    return@keyBinding
                }
                // The flag is flipped locally before the server is told, so the chat message
                // reflects the new local value.
                data.pvpFlag = !data.pvpFlag
                it.m_6352_(if (data.pvpFlag) TranslatableComponent("info.combat.pvp_enabled") else TranslatableComponent("info.combat.pvp_disabled"), Util.f_137441_)
                RSMCPacketHandler.sendToServer(TogglePVPMessage(it.m_142049_(), data.pvpFlag))
            }
        }
        keyBinding("key.special_attack", GLFW.GLFW_KEY_C){
            getPlayer()?.let {
                val data = getRsmc(it)

                // Any state other than INACTIVE maps to INACTIVE. Only the server is sent the new
                // state, and local data is left unchanged here.
                val newState = if (data.specialState == SpecialAttackState.INACTIVE) SpecialAttackState.ACTIVE else SpecialAttackState.INACTIVE

                RSMCPacketHandler.sendToServer(SetSpecialState(it.m_142049_(), newState))
            }
        }
    }

    fun setup() {
        for (binding in keyBindings) {
            ClientRegistry.registerKeyBinding(binding)
        }
    }

    @SubscribeEvent
    fun onKeyPress(event: InputEvent.KeyInputEvent) {
        for (binding in keyBindings) {
            // At most one handler runs per input event, the first binding in list order that
            // passes this check.
            if (binding.m_90857_()) {
                binding.onPress.invoke(event)
                return
            }
        }
    }

    private fun keyBinding(desc: String, keyCode: Int, onPress: (InputEvent.KeyInputEvent) -> Unit) {
        // Every binding goes into the same "key.categories.rsmc" category.
        keyBindings.add(RSMCKeyBinding(desc, keyCode, "key.categories.rsmc", onPress))
    }

    /**
     * This adds only a stored press handler to KeyMapping.
     */
    private class RSMCKeyBinding(
        desc: String,
        keyCode: Int,
        category: String,
        val onPress: (InputEvent.KeyInputEvent) -> Unit
    ) : KeyMapping(desc, keyCode, category)

}

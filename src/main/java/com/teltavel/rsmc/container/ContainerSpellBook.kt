/*
 * Drives a spell book menu made of one binding slot, the player's inventory slots, a grid of spell
 * buttons and four buttons that cycle books and pages. m_150399_ intercepts clicks on button slots
 * and runs their lambdas, which change the selected book or page or call bindSpell. The selected
 * book index is stored in the player's rsmc data, while the page index lives only in this menu.
 * getVisibleSpells reads both to pick the spells shown. bindSpell acts on whatever sits in the
 * binding slot, and m_6877_ hands that item back to the player.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.RuneSaver
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.SpellBook
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.Util
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class ContainerSpellBook(windowId: Int, private val playerInventory: Inventory) : AbstractContainerMenu(ContainerLibrary.spell_book, windowId) {
    /**
     * Accepts a network buffer but reads nothing from it, so both constructors build the same
     * menu.
     */
    constructor(windowId: Int, playerInventory: Inventory, data: FriendlyByteBuf) : this(windowId, playerInventory)

    private val usingPlayer = playerInventory.f_35978_
    private val spellBookInventory = SimpleContainer(1)

    /**
     * Navigation buttons use slot index -1 in the binding container, so they hold no item and
     * exist only to receive clicks.
     */
    private val prevBook = SlotButton(spellBookInventory, -1, 8, 109, { swapSpellBook(-1) })
    private val nextBook = SlotButton(spellBookInventory, -1, 44, 109, { swapSpellBook(1) })

    private val prevPage = SlotButton(spellBookInventory, -1, 116, 109, { flipPage(-1) })
    private val nextPage = SlotButton(spellBookInventory, -1, 152, 109, { flipPage(1) })

    /**
     * Page within the selected book; kept per menu instance and reset to 0 whenever the book
     * changes.
     */
    var selectedPageIndex = 0

    init {
        initSlots()
    }

    /**
     * Passes any item left in the binding slot to the player's inventory manager unless m_41619_
     * is true for it, so the item is not dropped with the menu.
     */
    override fun m_6877_(player: Player) {
        super.m_6877_(player)
        val stack = spellBookInventory.m_8020_(0)
        if (!stack.m_41619_()) {
            PlayerInventoryManager(player).addItem(stack)
        }
    }

    /**
     * Backed by the player's rsmc spell book data, so the chosen book outlives this menu and is
     * the same index bindSpell's player branch writes beside.
     */
    private var selectedBookIndex: Int
        get() {
            return usingPlayer.getRsmc().spellBook.currentSpellBookIndex
        }
        set(value) {
            usingPlayer.getRsmc().spellBook.currentSpellBookIndex = value
        }

    fun getSelectedSpellBook() = MagicSpells.getSpellBook(selectedBookIndex)

    fun getVisibleSpells(): List<MagicSpell> {
        val spells = getSelectedSpellBook().spells
        if(spells.isEmpty()) return spells
        // Slices one page of grid.size spells; with a grid of 9 and 20 spells, page 2 spans 18 to
        // 27, clamped to 20, giving two spells.
        return spells.subList(selectedPageIndex * SpellBook.grid.size, (selectedPageIndex * SpellBook.grid.size + SpellBook.grid.size).coerceAtMost(spells.size))
    }

    private fun initSlots() {
        // Added first so it is index 0, with the player slots right after, because m_7648_ relies
        // on those fixed indices; accepts only RuneSaver items or Items.f_42594_.
        m_38897_(SlotLambda(spellBookInventory, 0, 80, 109, stackValidator = {
            it.m_41720_() is RuneSaver || it.m_41720_() == Items.f_42594_
        }))

        addPlayerSlots(playerInventory, 8, 132, { m_38897_(it) })

        for (j in 0 until SpellBook.grid.height) {
            for (i in 0 until SpellBook.grid.width) {
                val index = i + j * SpellBook.grid.width

                val button = SlotButton(spellBookInventory, -1, 8 + i * 18, 13 + j * 18, {
                    // Cells map row-major as i + j * width, offset by the page start; getOrNull
                    // makes cells past the end of the book do nothing.
                    val spell = getSelectedSpellBook().spells.getOrNull(selectedPageIndex * SpellBook.grid.size + index)
                    if (spell != null) {
                        bindSpell(spell)
                    }
                })
                m_38897_(button)
            }
        }
        m_38897_(prevBook)
        m_38897_(nextBook)

        m_38897_(prevPage)
        m_38897_(nextPage)
    }

    private fun bindSpell(spell: MagicSpell) {
        // Spells whose requirements the player cannot access are ignored without a message.
        if (!spell.requirements.canAccess(usingPlayer)) {
            return
        }

        val stack = spellBookInventory.m_8020_(0)
        if (stack.m_41720_() is RuneSaver) {
            stack.m_41784_().m_128359_("boundSpell", spell.name)
            sendMessage(TranslatableComponent("info.spell.bind.item", spell.displayName))
        } else if (stack.m_41720_() == Items.f_42594_) {
            val color = spell.tabletColor
            if (color == null) {
                sendMessage(TranslatableComponent("info.spell.tablet.invalid", spell.displayName))
                return
            }

            val inv = PlayerInventoryManager(usingPlayer)
            val runes = spell.runes
            for (rune in runes) {
                if (!inv.hasItem(rune)) {
                    sendMessage(TranslatableComponent("info.spell.tablet.runes", rune.m_41786_()))
                    return
                }
            }
            // A true result from the lastTablet cooldown of 40 aborts here, after the checks but
            // before any consumption.
            if(usingPlayer.useCooldown("lastTablet", 40)) return

            runes.forEach(inv::consumeItem)
            // The binding-slot stack is lowered by one only when consumeItem reports a positive
            // result.
            if(inv.consumeItem(stack, 1) > 0) {
                stack.m_41764_(stack.m_41613_() - 1)
            }

            val tablet = ItemLibrary.item_spell_tablet.get().makeTablet(spell)

            inv.addItem(tablet)

            // Requirement effects run only when f_46443_ is false, the opposite condition from
            // sendMessage.
            if(!usingPlayer.f_19853_.f_46443_) {
                spell.requirements.applyAll(usingPlayer)
            }
            return
        } else {
            // With any other item, or nothing in the slot, the spell is bound to the player's own
            // spell book data.
            usingPlayer.getRsmc().spellBook.setBoundSpell(spell)
            sendMessage(TranslatableComponent("info.spell.bind.player", spell.displayName))
        }
    }

    private fun sendMessage(message: Component) {
        // Messages are sent only when f_46443_ is true; otherwise this does nothing.
        if(!usingPlayer.f_19853_.f_46443_) return
        usingPlayer.m_6352_(message, Util.f_137441_)
    }

    override fun m_6875_(playerIn: Player): Boolean {
        return true
    }

    /**
     * Slot 0 merges into range 1 to 37 and slots 1 to 37 merge into slot 0, while other indices
     * such as buttons merge nothing. Returns the empty stack when the count did not change from
     * the copy taken first.
     */
    override fun m_7648_(player: Player, slotIndex: Int): ItemStack? {
        val slot: Slot = m_38853_(slotIndex)
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_
        }
        val stackInSlot = slot.m_7993_()
        val stack = stackInSlot.m_41777_()

        // Slot 0 holds the item to bind to; the player inventory slots follow it
        if (slotIndex == 0) {
            if (!m_38903_(stackInSlot, 1, 37, false)) {
                return ItemStack.f_41583_
            }
            slot.m_40234_(stackInSlot, stack)
        } else if (1 <= slotIndex && slotIndex < 38) {
            if (!m_38903_(stackInSlot, 0, 1, false)) {
                return ItemStack.f_41583_
            }
            slot.m_40234_(stackInSlot, stack)
        }

        if (stackInSlot.m_41613_() == 0) {
            slot.m_5852_(ItemStack.f_41583_)
        } else {
            slot.m_6654_()
        }

        if (stackInSlot.m_41613_() == stack.m_41613_()) {
            return ItemStack.f_41583_
        }
        slot.m_142406_(player, stackInSlot)
        return stack
    }

    private fun swapSpellBook(i: Int) {
        val bookCount = MagicSpells.spellBooks.size
        if(bookCount < 2) return
        selectedPageIndex = 0
        // Double modulo keeps negative steps in range: with 3 books at index 0, a step of -1 gives
        // ((-1 % 3) + 3) % 3 = 2.
        selectedBookIndex = (((selectedBookIndex + i) % bookCount) + bookCount) % bookCount
    }

    private fun flipPage(i: Int) {
        val pageCount = getSelectedSpellBook().pageCount
        // Wraps the same way: with 4 pages on page 3, a step of 1 yields 0.
        selectedPageIndex = (((selectedPageIndex + i) % pageCount) + pageCount) % pageCount
    }

    override fun m_150399_(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: Player) {
        // Out-of-range ids, negative ones included, are dropped before m_38853_ is called.
        if(slotId < 0 || slotId >= f_38839_.size) return
        val slot = m_38853_(slotId)
        // Button slots run their lambda and call m_38946_, skipping super.m_150399_ entirely.
        if(slot is SlotButton) {
            slot.onClick()
            m_38946_()
            return
        }
        super.m_150399_(slotId, dragType, clickTypeIn, player)
    }
}

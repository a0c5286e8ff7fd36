// Stand-in of Minecraft (not the real game): the client, with its player, level, open screen, font and colour tables; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }
    public static Minecraft getInstance() { return m_91087_(); }
    public ItemColors getItemColors() { return itemColors; }
    public BlockColors getBlockColors() { return blockColors; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    /** Closes the open screen and shows the given one (null: none). */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.removed();
        // Null stays null here; the game instead shows the title screen with no level, or the
        // death screen for a dead player.
        f_91080_ = screen;
        // Fixed 427 by 240 here; the game passes the scaled window size.
        if (screen != null) screen.init(this, 427, 240);
    }
    public void setScreen(Screen screen) { m_91152_(screen); }
}

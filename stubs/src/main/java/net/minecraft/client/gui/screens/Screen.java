// Stand-in of Minecraft (not the real game): a GUI screen with a title; drawing does nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    /** Stand-in input: whether a shift key is held. */
    public static boolean shiftDown;
    protected final Component title;
    protected Minecraft minecraft;
    public int width, height;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public static boolean m_96638_() { return shiftDown; }
    public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.width = width; this.height = height; children.clear(); init(); }
    protected void init() {}
    /** Adds a button to the screen. */
    protected <T extends Button> T m_142416_(T widget) { children.add(widget); return widget; }
    /** A mouse click: the first button under the mouse takes it. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button child : children) if (child.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }
    public void render(PoseStack pose, int mouseX, int mouseY, float partialTicks) {}
    protected void blit(PoseStack pose, int x, int y, int u, int v, int width, int height) {}
    /** The mouse wheel turned by delta (up: positive) over (mouseX, mouseY); true if the screen took it. */
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    public void tick() {}
    public void removed() {}
}

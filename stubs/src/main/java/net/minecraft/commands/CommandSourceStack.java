// Stand-in of Minecraft (not the real game): who runs a command, on which server, with which permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permission) { this.server = server; this.entity = entity; this.permission = permission; }

    public MinecraftServer m_81377_() { return server; }
    public MinecraftServer getServer() { return m_81377_(); }
    public Entity m_81373_() { return entity; }
    public Entity getEntity() { return m_81373_(); }
    public boolean m_6761_(int level) { return permission >= level; }
    /** Feedback goes to the entity that ran the command. */
    public void m_81354_(Component message, boolean allowLogging) { if (entity != null) entity.m_6352_(message, null); }
}

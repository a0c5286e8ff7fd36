// Stand-in of Forge (not the real Forge): fired on the mod bus for mods to register particle factories.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {}

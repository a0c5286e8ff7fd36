// Stand-in of Forge's mod loader (not the real Forge): the client setup step.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}

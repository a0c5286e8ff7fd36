// Stand-in of Forge's mod loader (not the real Forge): the common setup step, after the registries are filled.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}

// Stand-in of Minecraft (not the real game): keys of the vanilla ore placements the mod names; the stand-in generates no vanilla ores, so they hold no value.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class OrePlacements {
    public static final Holder<PlacedFeature> f_195302_ = key("f_195302_");
    public static final Holder<PlacedFeature> f_195303_ = key("f_195303_");
    public static final Holder<PlacedFeature> f_195304_ = key("f_195304_");
    public static final Holder<PlacedFeature> f_195305_ = key("f_195305_");
    public static final Holder<PlacedFeature> f_195306_ = key("f_195306_");
    public static final Holder<PlacedFeature> f_195307_ = key("f_195307_");
    public static final Holder<PlacedFeature> f_195309_ = key("f_195309_");
    public static final Holder<PlacedFeature> f_195312_ = key("f_195312_");
    public static final Holder<PlacedFeature> f_195313_ = key("f_195313_");
    public static final Holder<PlacedFeature> f_195317_ = key("f_195317_");
    public static final Holder<PlacedFeature> f_195318_ = key("f_195318_");
    public static final Holder<PlacedFeature> f_195319_ = key("f_195319_");
    public static final Holder<PlacedFeature> f_195320_ = key("f_195320_");
    public static final Holder<PlacedFeature> f_195332_ = key("f_195332_");
    public static final Holder<PlacedFeature> f_195333_ = key("f_195333_");
    public static final Holder<PlacedFeature> f_195334_ = key("f_195334_");
    public static final Holder<PlacedFeature> f_195335_ = key("f_195335_");
    public static final Holder<PlacedFeature> f_195336_ = key("f_195336_");
    public static final Holder<PlacedFeature> f_195337_ = key("f_195337_");
    public static final Holder<PlacedFeature> f_195338_ = key("f_195338_");
    public static final Holder<PlacedFeature> f_195339_ = key("f_195339_");
    public static final Holder<PlacedFeature> f_195340_ = key("f_195340_");

    /**
     * Each key's path is the field's own name rather than the vanilla placement name. The holder
     * is made directly rather than through m_206509_, so it stays out of PlacementUtils.REGISTRY.
     * Minecraft's fields are registered placed ores.
     */
    private static Holder<PlacedFeature> key(String name) {
        return new Holder.Reference<>(ResourceKey.create(PlacementUtils.REGISTRY_KEY, new ResourceLocation(name)), null);
    }
}

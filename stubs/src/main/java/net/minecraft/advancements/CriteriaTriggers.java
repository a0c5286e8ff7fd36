// Stand-in of Minecraft (not the real game): the advancement triggers the mod fires; no advancements are kept here.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final FilledBucketTrigger FILLED_BUCKET = new FilledBucketTrigger();

    public static class FilledBucketTrigger {
        public void trigger(ServerPlayer player, ItemStack stack) {}
    }
}

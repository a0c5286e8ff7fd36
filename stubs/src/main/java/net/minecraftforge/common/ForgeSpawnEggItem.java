// Stand-in of Forge (not the real Forge): a spawn egg for a lazily supplied entity type, which spawns it where it is used.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.type = type;
    }

    /** Used on a block, the egg spawns its mob on top of it and one egg is used up. */
    @Override public InteractionResult useOn(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        type.get().m_20592_(level, context.m_8083_().m_7494_(), MobSpawnType.SPAWN_EGG);
        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}

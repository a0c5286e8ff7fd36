// Stand-in of Minecraft (not the real game): a registered kind of entity with the factory that makes it; the vanilla kinds the mod names.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private static final Set<String> UNDEAD = Set.of("drowned", "husk", "phantom", "skeleton", "skeleton_horse", "stray", "wither_skeleton", "zombie", "zombie_horse", "zombie_villager", "zombified_piglin");
    public static final EntityType<Mob> f_20549_ = mob("bat"), f_20551_ = mob("blaze"), f_20554_ = mob("cave_spider"),
        f_20555_ = mob("chicken"), f_20556_ = mob("cod"), f_20557_ = mob("cow"), f_20558_ = mob("creeper"), f_20562_ = mob("drowned"),
        f_20563_ = mob("elder_guardian"), f_20565_ = mob("ender_dragon"), f_20566_ = mob("enderman"), f_20453_ = mob("ghast"),
        f_147034_ = mob("glow_squid"), f_20455_ = mob("guardian"), f_20458_ = mob("husk"), f_20460_ = mob("iron_golem"),
        f_20468_ = mob("magma_cube"), f_20504_ = mob("mooshroom"), f_20507_ = mob("panda"), f_20508_ = mob("parrot"),
        f_20509_ = mob("phantom"), f_20510_ = mob("pig"), f_20514_ = mob("polar_bear"), f_20516_ = mob("pufferfish"),
        f_20517_ = mob("rabbit"), f_20519_ = mob("salmon"), f_20520_ = mob("sheep"), f_20524_ = mob("skeleton"),
        f_20525_ = mob("skeleton_horse"), f_20526_ = mob("slime"), f_20528_ = mob("snow_golem"), f_20479_ = mob("spider"),
        f_20480_ = mob("squid"), f_20481_ = mob("stray"), f_20489_ = mob("tropical_fish"),
        f_20497_ = mob("wither_skeleton"), f_20499_ = mob("wolf"), f_20501_ = mob("zombie"), f_20502_ = mob("zombie_horse"),
        f_20530_ = mob("zombie_villager"), f_20531_ = mob("zombified_piglin");
    public static final EntityType<Villager> f_20492_ = vanilla("villager", Villager::new);
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", ItemEntity::new);
    public static final EntityType<Player> f_20532_ = vanilla("player", null);

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(factory);
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }
    /** A vanilla mob: slimes and magma cubes have a size, the undead kinds are undead. */
    private static EntityType<Mob> mob(String name) {
        return vanilla(name, (t, l) -> name.equals("slime") || name.equals("magma_cube") ? new Slime(t, l)
            : new Mob(t, l) { @Override public MobType m_6336_() { return UNDEAD.contains(name) ? MobType.f_21641_ : MobType.f_21640_; } });
    }

    /** Makes a new entity of this kind in the level (not yet added to it); null for a kind that is not made this way. */
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public T create(Level level) { return m_20615_(level); }
    /** Spawns one of this kind at pos as the host does (a spawn egg, a spawner, a command): made, placed, set up for its spawn, then added. */
    public T m_20592_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        entity.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        if (entity instanceof Mob mob) mob.m_6518_(level, new DifficultyInstance(0f), reason, null, null);
        level.m_7967_(entity);
        return entity;
    }
    public String m_20675_() { ResourceLocation id = getRegistryName(); return "entity." + id.m_135827_() + "." + id.m_135815_(); }
    public Component m_20676_() { return new TranslatableComponent(m_20675_()); }
    public Component getDescription() { return m_20676_(); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /** Size only matters to collision, which the stand-in does not have. */
        public Builder<T> m_20699_(float width, float height) { return this; }
        /** Forge: the factory for a spawn packet; client and server share one process, so the plain factory serves. */
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory); }
    }
}

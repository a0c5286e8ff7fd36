// Stand-in of Minecraft (not the real game): a level keeping block states by position, block entities and entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class Level extends CapabilityProvider<Level> implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46428_ = OVERWORLD;
    public static final int MIN_Y = -64, MAX_Y = 320;

    public final Random f_46441_ = new Random();
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** The 16×16×16 sections (by section position) holding blocks that tick randomly, with how many each holds. */
    private final Map<BlockPos, Integer> randomlyTicking = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final LevelData levelData = new LevelData();
    private final GameRules gameRules = new GameRules();
    private long gameTime;

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        super(Level.class);
        this.dimension = dimension; f_46443_ = isClientSide;
        gatherCapabilities(null);
    }

    public Random getRandom() { return f_46441_; }
    public boolean isClientSide() { return f_46443_; }
    public ResourceKey<Level> dimension() { return dimension; }
    public LevelData getLevelData() { return levelData; }
    public GameRules getGameRules() { return gameRules; }
    public MinecraftServer m_142572_() { return null; }
    public MinecraftServer getServer() { return m_142572_(); }
    public long m_46467_() { return gameTime; }
    /** Stand-in only: advances the game clock by one tick, as the server's tick does. */
    public void tickTime() { gameTime++; }

    /** One game tick of the level, as the host's level tick: the clock, random ticks, its block entities' tickers, its entities. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        tickTime();
        // random ticks as the host's (random tick speed 3): 3 random positions of each section holding a randomly ticking block
        if (this instanceof ServerLevel server) for (BlockPos section : new ArrayList<>(randomlyTicking.keySet())) for (int i = 0; i < 3; i++) {
            BlockPos pos = new BlockPos(section.getX() * 16 + f_46441_.nextInt(16), section.getY() * 16 + f_46441_.nextInt(16), section.getZ() * 16 + f_46441_.nextInt(16));
            BlockState state = m_8055_(pos);
            if (state.m_60734_().isRandomlyTicking(state)) state.m_60734_().randomTick(state, server, pos, f_46441_);
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            BlockEntityTicker ticker = state.m_60734_() instanceof EntityBlock eb ? eb.getTicker(this, state, be.getType()) : null;
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
    }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Flags are ignored here: there are no neighbour updates and no onPlace for the new state, and
     * it returns true even when the state is unchanged, where Minecraft returns false.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Only the height is checked; Minecraft also rejects positions beyond the world's
        // horizontal limit.
        if (!m_46749_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        BlockPos section = new BlockPos(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4);
        if (old.m_60734_().isRandomlyTicking(old)) randomlyTicking.computeIfPresent(section, (s, n) -> n == 1 ? null : n - 1);
        if (state.m_60734_().isRandomlyTicking(state)) randomlyTicking.merge(section, 1, Integer::sum);
        old.m_60734_().onRemove(old, this, pos, state, false);
        if (old.m_60734_() != state.m_60734_()) blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock eb && m_7702_(pos) == null) {
            BlockEntity be = eb.newBlockEntity(pos, state);
            if (be != null) { be.m_142339_(this); blockEntities.put(pos, be); }
        }
        return true;
    }
    /** The biome at pos; a plain level has none. */
    public Holder<Biome> m_204166_(BlockPos pos) { return null; }
    /**
     * Only drops the map entry; Minecraft also marks the block entity removed.
     */
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }
    public boolean m_46749_(BlockPos pos) { return pos.getY() >= MIN_Y && pos.getY() < MAX_Y; }
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so any block that is not air counts, where each of
        // Minecraft's heightmaps skips some kinds of block.
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        return MIN_Y;
    }
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }
    public boolean mayInteract(Player player, BlockPos pos) { return true; }
    /** Steps along the ray to the first block that is not air (water only when fluids stop it); the face is the one entered through. */
    public BlockHitResult clip(ClipContext c) {
        Vec3 from = c.getFrom(), d = c.getTo().subtract(from);
        // Samples 16 points per block of ray length and treats each block it meets as a full cube,
        // where Minecraft intersects the block's shape exactly; for example, a 5-block ray gives
        // 80 steps.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(d.x * d.x + d.y * d.y + d.z * d.z) * 16));
        BlockPos prev = new BlockPos(from);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(d.x * i / steps, d.y * i / steps, d.z * i / steps);
            BlockPos pos = new BlockPos(p);
            BlockState s = m_8055_(pos);
            if (!s.m_60795_() && (s.m_60734_() != Blocks.f_49990_ || c.getFluid() != ClipContext.Fluid.NONE)) {
                Direction face = pos.getX() != prev.getX() ? (pos.getX() > prev.getX() ? Direction.WEST : Direction.EAST)
                    : pos.getZ() != prev.getZ() ? (pos.getZ() > prev.getZ() ? Direction.NORTH : Direction.SOUTH)
                    : pos.getY() > prev.getY() ? Direction.DOWN : Direction.UP;
                return new BlockHitResult(p, face, pos, false);
            }
            prev = pos;
        }
        // A miss always faces up here; Minecraft takes the face nearest the ray's reversed
        // direction.
        return BlockHitResult.miss(c.getTo(), Direction.UP, new BlockPos(c.getTo()));
    }

    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_142049_() == id).findFirst().orElse(null); }
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        return entities.add(entity);
    }
    public boolean addFreshEntity(Entity entity) { return m_7967_(entity); }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
    public Player m_46003_(UUID id) { return players().stream().filter(p -> p.m_142081_().equals(id)).findFirst().orElse(null); }
    public Player getPlayerByUUID(UUID id) { return m_46003_(id); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_142425_(EntityType<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        // Tests only the entity's position, where Minecraft tests its bounding box against the
        // box.
        for (Entity e : entities) if (!e.isRemoved() && e.getType() == type && box.contains(e.position()) && filter.test((T) e)) out.add((T) e);
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && box.contains(e.position()) && filter.test(e)).toList();
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {}
    public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { m_7106_(type, x, y, z, dx, dy, dz); }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { m_7260_(pos, oldState, newState, flags); }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {}
}

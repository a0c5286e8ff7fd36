// Stand-in of the host's start (not the real Forge or Minecraft): does Forge's part of starting a mod —
// constructs the @Mod class, fires the mod-bus registry and setup events, then starts a server with its
// levels and one player (whose client joins), firing the game-bus server events in Forge's order.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.Type;

public final class Loader {
    public final Object mod;
    public final IEventBus modBus;

    private Loader(Object mod, IEventBus modBus) {
        this.mod = mod;
        this.modBus = modBus;
    }

    /** Finds the @Mod class among the scanned mod classes, constructs it, and fires the mod-bus events in Forge's order. */
    public static Loader start() throws ReflectiveOperationException {
        Type modType = Type.getType(net.minecraftforge.fml.common.Mod.class);
        String modClass = ModList.get().getAllScanData().stream()
            .flatMap(s -> s.getAnnotations().stream())
            .filter(a -> a.annotationType().equals(modType))
            .map(a -> a.clazz().getClassName())
            .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class on the class path"));
        IEventBus modBus = FMLJavaModLoadingContext.newModEventBus();
        Object mod = Class.forName(modClass).getDeclaredConstructor().newInstance();
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, EntityType.class, Biomes.class, net.minecraft.world.entity.npc.VillagerProfession.class)) // the game's own entries come first
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        ForgeRegistry.postRegisterEvents(modBus);
        modBus.post(new RegisterCapabilitiesEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        modBus.post(new FMLCommonSetupEvent());
        Minecraft client = Minecraft.m_91087_(); // client and server are one JVM: the client's start follows
        modBus.post(new ColorHandlerEvent.Block(client.getBlockColors()));
        modBus.post(new ColorHandlerEvent.Item(client.getItemColors(), client.getBlockColors()));
        modBus.post(new ParticleFactoryRegisterEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new FMLClientSetupEvent());
        for (Biome biome : ForgeRegistries.BIOMES.getValues()) { // as the biomes load, mods change their features
            BiomeGenerationSettingsBuilder features = new BiomeGenerationSettingsBuilder(biome.getGenerationSettings());
            MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(biome.getRegistryName(), biome.m_47567_(), features));
            biome.setGenerationSettings(features.build());
        }
        return new Loader(mod, modBus);
    }

    /** A running server: its commands, overworld and the one player, an operator as in a single-player world with cheats on. */
    public record Server(MinecraftServer server, CommandDispatcher<CommandSourceStack> commands, ServerLevel overworld, ServerPlayer player) {
        /** Runs a line as the player typed it in chat; a failure is told to the player as the host does. */
        public void chat(String line) {
            try {
                commands.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(server, player, 4));
            } catch (CommandSyntaxException e) {
                player.m_6352_(new TextComponent(e.getMessage()), null);
            } catch (Exception e) { // the host reports a command that throws, and goes on
                LogManager.getLogger().error("Command '" + line + "' failed", e);
                player.m_6352_(new TextComponent("An unexpected error occurred trying to execute that command"), null);
            }
        }

        /** Runs game ticks as the host does: each level's tick between the start and end tick events. */
        public void tick(int ticks) {
            for (int i = 0; i < ticks; i++) for (ServerLevel level : server.getAllLevels()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, level));
                level.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
            }
        }

        /** Stops as the host does: every level is saved, then unloaded. */
        public void stop() {
            for (ServerLevel level : server.getAllLevels()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(level));
            for (ServerLevel level : server.getAllLevels()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(level));
            ServerLifecycleHooks.handleServerStopped(server);
        }
    }

    /** The dimensions that the mods' data declares (data/<ns>/dimension/<path>.json), with the biome each generates. */
    private static Map<ResourceLocation, ResourceLocation> dimensions() {
        Map<ResourceLocation, ResourceLocation> found = new LinkedHashMap<>();
        Pattern path = Pattern.compile("data/([^/]+)/dimension/(.+)\\.json");
        try {
            for (URL toml : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        Matcher m = path.matcher(root.relativize(f).toString().replace('\\', '/'));
                        if (!m.matches()) continue;
                        JsonObject generator = JsonParser.parseString(Files.readString(f)).getAsJsonObject().getAsJsonObject("generator");
                        JsonObject settings = generator.has("settings") ? generator.getAsJsonObject("settings") : new JsonObject();
                        found.put(new ResourceLocation(m.group(1), m.group(2)), settings.has("biome") ? new ResourceLocation(settings.get("biome").getAsString()) : null);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read the mods' dimensions", e);
        }
        return found;
    }

    /** Starts a server whose files live under dir, in the order of the host: commands, about-to-start, levels, the spawn chunk, starting, started, login. */
    public Server startServer(File dir) {
        MinecraftServer server = new MinecraftServer(dir, new File(dir, "world"));
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        ServerLifecycleHooks.handleServerAboutToStart(server);
        ServerLevel overworld = server.createLevel(Level.OVERWORLD, new Holder.Reference<>(Biomes.f_48202_, ForgeRegistries.BIOMES.getValue(Biomes.f_48202_.m_135782_()))); // plains, as around a new world's spawn
        dimensions().forEach((key, biome) -> server.createLevel(ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, key),
            ForgeRegistries.BIOMES.containsKey(biome) ? new Holder.Reference<>(ResourceKey.m_135785_(Registry.BIOME_REGISTRY, biome), ForgeRegistries.BIOMES.getValue(biome)) : null));
        for (ServerLevel level : server.getAllLevels()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(level));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.CreateSpawnPosition(overworld));
        BlockPos spawn = overworld.getSharedSpawnPos(); // the spawn chunk is made, with its biome's features
        overworld.getChunkSource().getGenerator().decorate(spawn.getX() >> 4, spawn.getZ() >> 4);
        ServerLifecycleHooks.handleServerStarting(server);
        ServerLifecycleHooks.handleServerStarted(server);
        ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        server.getPlayerList().placeNewPlayer(player);
        Minecraft client = Minecraft.m_91087_(); // the player's client joins: its copies of the level and of the player, with the server's entity id
        client.f_91073_ = new ClientLevel(overworld.dimension());
        client.f_91074_ = new LocalPlayer(client.f_91073_, player.getGameProfile());
        client.f_91074_.m_20234_(player.m_142049_());
        client.f_91073_.m_7967_(client.f_91074_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return new Server(server, commands, overworld, player);
    }
}

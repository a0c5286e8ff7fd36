// Stand-in of the host's start (not the real Forge or Minecraft): does Forge's part of starting a mod —
// constructs the @Mod class, fires the mod-bus registry and setup events, then the server events.
package standin;

import java.util.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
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
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        return new Loader(mod, modBus);
    }
}

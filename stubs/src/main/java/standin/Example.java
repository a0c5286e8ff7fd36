// The example (no part of the host): starts the mod through the stand-in loader as Forge would, then runs
// each command-line argument as a command the player typed in chat, printing what the mod sent back and
// the player's inventory.
package standin;

import java.nio.file.Files;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class Example {
    public static void main(String[] args) throws Exception {
        Loader.Server s = Loader.start().startServer(Files.createTempDirectory("rsmc-example").toFile());
        for (String line : args) {
            int seen = s.player().getMessages().size();
            s.chat(line);
            System.out.println("> /" + (line.startsWith("/") ? line.substring(1) : line));
            for (Component m : s.player().getMessages().subList(seen, s.player().getMessages().size())) System.out.println("  " + m.getString());
            StringBuilder inv = new StringBuilder("  inventory:");
            for (ItemStack stack : s.player().m_150109_().items) if (!stack.m_41619_()) inv.append(' ').append(stack);
            System.out.println(inv);
        }
        s.stop();
    }
}

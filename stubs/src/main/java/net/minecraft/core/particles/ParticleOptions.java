// Stand-in of Minecraft (not the real game): the data of one particle to show.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    ParticleType<?> getType();
    void writeToNetwork(FriendlyByteBuf buffer);
    String writeToString();

    interface Deserializer<T extends ParticleOptions> {
        T fromCommand(ParticleType<T> type, StringReader reader) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
        T fromNetwork(ParticleType<T> type, FriendlyByteBuf buffer);
    }
}

// Stand-in of Minecraft (not the real game): a source of int values for world generation.
package net.minecraft.util.valueproviders;

import java.util.Random;

public abstract class IntProvider {
    public abstract int m_142270_(Random random);
}

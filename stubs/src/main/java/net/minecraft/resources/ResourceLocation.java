// Stand-in of Minecraft (not the real game): a namespaced id "namespace:path".
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
    /**
     * No characters are checked here, where the game throws on an invalid id; the game also reads
     * ":x" as minecraft:x, while this gives an empty namespace.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        namespace = i < 0 ? "minecraft" : id.substring(0, i);
        path = i < 0 ? id : id.substring(i + 1);
    }

    public String m_135815_() { return path; }
    public String getPath() { return path; }
    public String m_135827_() { return namespace; }
    public String getNamespace() { return namespace; }
    public static boolean m_135830_(String id) { return id != null && id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+"); }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    /**
     * The game orders by path first, then namespace; this orders by the whole "namespace:path"
     * string.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}

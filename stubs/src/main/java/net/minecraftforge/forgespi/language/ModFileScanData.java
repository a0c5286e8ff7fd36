// Stand-in of Forge's mod loader (not the real Forge): what a scan of the mod's compiled classes found.
package net.minecraftforge.forgespi.language;

import java.util.*;
import org.objectweb.asm.Type;

public class ModFileScanData {
    private final Set<ClassData> classes = new LinkedHashSet<>();
    private final Set<AnnotationData> annotations = new LinkedHashSet<>();

    public Set<ClassData> getClasses() { return classes; }

    public Set<AnnotationData> getAnnotations() { return annotations; }

    public record ClassData(Type clazz, Type parent, Set<Type> interfaces) {}

    public record AnnotationData(Type annotationType, Type clazz, String memberName, Map<String, Object> annotationData) {}
}

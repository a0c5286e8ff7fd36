// Stand-in of Forge's mod loader (not the real Forge): the mods on the class path (each root holding
// META-INF/mods.toml), their compiled classes read with ASM.
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import java.util.zip.*;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.*;

/**
 * Unlike Forge, whose loader fills the mod list while loading mods, this stub builds it on the
 * first get() by scanning each class-path root or jar holding META-INF/mods.toml, one scan-data
 * entry per root.
 */
public class ModList {
    private static ModList instance;
    private final List<ModFileScanData> allScanData = new ArrayList<>();

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    private ModList() {
        try {
            Enumeration<URL> tomls = Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) allScanData.add(scan(tomls.nextElement()));
        } catch (IOException | URISyntaxException e) {
            throw new UncheckedIOException(e instanceof IOException io ? io : new IOException(e));
        }
    }

    public List<ModFileScanData> getAllScanData() { return allScanData; }

    private static ModFileScanData scan(URL toml) throws IOException, URISyntaxException {
        ModFileScanData data = new ModFileScanData();
        if (toml.getProtocol().equals("jar")) {
            String jar = toml.getPath().substring("file:".length(), toml.getPath().indexOf("!/"));
            try (ZipFile zip = new ZipFile(URLDecoder.decode(jar, "UTF-8"))) {
                for (ZipEntry e : Collections.list(zip.entries()))
                    if (e.getName().endsWith(".class")) try (InputStream in = zip.getInputStream(e)) { read(in, data); }
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                    try (InputStream in = Files.newInputStream(p)) { read(in, data); }
            }
        }
        return data;
    }

    private static void read(InputStream in, ModFileScanData data) throws IOException {
        new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
            Type clazz;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                clazz = Type.getObjectType(name);
                Set<Type> ifaces = new LinkedHashSet<>();
                for (String i : interfaces) ifaces.add(Type.getObjectType(i));
                data.getClasses().add(new ModFileScanData.ClassData(clazz, superName == null ? null : Type.getObjectType(superName), ifaces));
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return annotation(descriptor, clazz.getClassName());
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String d, boolean visible) { return annotation(d, name + descriptor); }
                };
            }

            // Only plain values reach the map: unlike Forge's scanner, this stub drops enum
            // constants, arrays and nested annotations, and never visits field annotations at all.
            private AnnotationVisitor annotation(String descriptor, String member) {
                Map<String, Object> values = new HashMap<>();
                data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), clazz, member, values));
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) { values.put(name, value); }
                };
            }
        }, ClassReader.SKIP_CODE);
    }
}

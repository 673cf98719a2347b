// Stand-in for Fabric Loader's Mixin launch (the host's -javaagent): starts Mixin with this small service, adds the
// Mixin config every fabric.mod.json names and applies the mixins to classes as they load.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.ModContainer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

public class MixinAgent implements IMixinService, IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    private static final Map<String, Object> PROPERTIES = new HashMap<>();
    private static final Map<String, ILogger> LOGGERS = new HashMap<>();
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static IMixinTransformer transformer;
    private final ReEntranceLock lock = new ReEntranceLock(1);
    private final ContainerHandleVirtual container = new ContainerHandleVirtual("stand-in");

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // Mixin's console logger prints to standard output, which is what the player sees here: send it to the log.
        PrintStream out = System.out;
        System.setOut(System.err);
        try {
            start(instrumentation);
        } finally {
            System.setOut(out);
        }
    }

    private static void start(Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                new ModContainer(JsonParser.parseReader(reader).getAsJsonObject(), null).getMixinConfigs().forEach(Mixins::addConfiguration);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Mixin is applied here by a JVM agent to classes the system class loader defines,
                // where Fabric Loader applies it inside its own class loader; redefinitions and
                // Mixin's and ASM's own packages are left untouched, since a null return keeps the
                // bytes as they are.
                if (loader != LOADER || redefined != null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // the JVM would drop the failure silently and load the class untransformed
                    e.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    // IMixinService
    @Override public String getName() { return "stand-in"; }
    @Override public boolean isValid() { return true; }
    @Override public void prepare() {}
    @Override public Phase getInitialPhase() { return Phase.PREINIT; }
    @Override public void init() {}
    @Override public void beginPhase() {}
    @Override public void checkEnv(Object bootSource) {}
    @Override public ReEntranceLock getReEntranceLock() { return lock; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return container; }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    /**
     * The side is fixed, so every run reports CLIENT, whereas Fabric Loader's Mixin service
     * reports the side the game was launched for.
     */
    @Override public String getSideName() { return "CLIENT"; }
    @Override public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }
    @Override public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_17; }
    @Override public ILogger getLogger(String name) { return LOGGERS.computeIfAbsent(name, LoggerAdapterConsole::new); }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    }

    // IClassProvider
    @Override @Deprecated public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }

    // IClassBytecodeProvider: the class file as it is on the class path
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform flag is ignored and readerFlags passes straight to ASM: the node is always the
     * class file as the class path holds it, though Mixin's interface lets a caller ask for the
     * class after other transformers have run.
     */
    @Override
    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    // IGlobalPropertyService: keys are their names
    private record Key(String name) implements IPropertyKey {}

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(((Key) key).name); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name, value); }
    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(((Key) key).name, fallback); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf((Object) getProperty(key, fallback)); }
}

package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stands in for Fabric Loader's class transformation: a Java agent that starts Mixin with the configs named by every
 * fabric.mod.json on the classpath (side CLIENT) and mixes every class as it loads. A Mixin error stops the run.
 */
public class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "org/junit/", "net/fabricmc/loader/"};
    private static final Set<String> generated = ConcurrentHashMap.newKeySet();

    static boolean installed;
    private static IMixinTransformer transformer;
    private static Method defineClass;

    public static void premain(String options, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", MixinServiceImpl.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : Launcher.mods()) {
            if (mod.has("mixins")) {
                // Only plain string entries work here. Fabric Loader also takes objects with
                // config and environment fields and adds such a config only on a matching side,
                // but getAsString throws on an object.
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((MixinServiceImpl) MixinService.getService()).createTransformer();
        // Classes Mixin generates (Args$N of @ModifyArgs, copies of a mixin's nested classes) are defined by hand.
        inst.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class,
                int.class, ProtectionDomain.class);
        defineClass.setAccessible(true);
        stopOnFailure(null);
        inst.addTransformer(new MixinAgent());
        installed = true;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                            byte[] bytes) {
        if (loader == null || name == null || redefined != null) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        try {
            String className = name.replace('/', '.');
            byte[] mixed = transformer.transformClassBytes(className, className, bytes);
            stopOnFailure(null);
            if (mixed == null || mixed == bytes) {
                return null;
            }
            defineGenerated(loader, domain, mixed);
            return mixed;
        } catch (Throwable t) {
            stopOnFailure(t);
            return null;
        }
    }

    private static void defineGenerated(ClassLoader loader, ProtectionDomain domain, byte[] bytes) throws Exception {
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset == 0 || bytes[offset - 1] != 7) { // 7: CONSTANT_Class
                continue;
            }
            String name = reader.readUTF8(offset, buffer);
            if (name.startsWith("[") || loader.getResource(name + ".class") != null || !generated.add(name)) {
                continue;
            }
            String className = name.replace('/', '.');
            byte[] made = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), className);
            if (made != null) {
                defineClass.invoke(loader, className, made, 0, made.length, domain);
                defineGenerated(loader, domain, made);
            }
        }
    }

    private static void stopOnFailure(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
        if (t != null || MixinServiceImpl.failed) {
            System.err.println("Mixin failed: stopping the run");
            System.exit(1);
        }
    }
}

// Stand-in for the mod launcher's part: a java agent that weaves the mods' mixins with sponge-mixin.
package standin.agent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the mixin configs named in META-INF/mods.toml ([[mixins]] config="..."), sets the side to
 * CLIENT, enters the DEFAULT phase and transforms every class loaded by the application loader.
 * The JVM drops exceptions thrown in a transformer, so every Mixin error is kept in {@link #ERRORS}.
 */
public class Agent {
    public static final List<String> ERRORS = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> CONFIGS = new ArrayList<>();
    private static Instrumentation instrumentation;

    public static void premain(String args, Instrumentation inst) {
        instrumentation = inst;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        CONFIGS.addAll(configsOf(ClassLoader.getSystemResourceAsStream("META-INF/mods.toml")));
        CONFIGS.forEach(Mixins::addConfiguration);
        Mixins.registerErrorHandlerClass(ErrorRecorder.class.getName());
        MixinService.enterDefaultPhase();
        IMixinTransformer transformer = MixinService.transformerFactory().createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null)
                    return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    error("transforming " + name + ": " + t);
                    return null;
                }
            }
        });
    }

    /** Entry when the agent jar is started with java -jar (Launcher-Agent-Class). */
    public static void agentmain(String args, Instrumentation inst) {
        premain(args, inst);
    }

    public static boolean isActive() {
        return instrumentation != null;
    }

    /** The mixins the configs list, as class names. */
    public static List<String> listedMixins() {
        List<String> listed = new ArrayList<>();
        for (String config : CONFIGS) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream(config)) {
                JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String list : new String[] {"mixins", "client"})
                    if (json.has(list))
                        json.getAsJsonArray(list).forEach(e -> listed.add(json.get("package").getAsString() + "." + e.getAsString()));
            } catch (IOException | RuntimeException e) {
                error("reading " + config + ": " + e);
            }
        }
        return listed;
    }

    /** Loads the targets of every listed mixin, then answers the targets of those that were woven. */
    public static Map<String, List<String>> wovenMixins() {
        Map<String, List<String>> woven = new TreeMap<>();
        for (String mixin : listedMixins()) {
            try {
                List<String> targets = targetsOf(mixin);
                for (String target : targets)
                    Class.forName(target, false, ClassLoader.getSystemClassLoader());
                // Mixin notes an applied mixin in the class info of the mixin itself
                if (Mixins.getMixinsForClass(mixin.replace('.', '/')).stream().anyMatch(m -> m.getClassName().equals(mixin)))
                    woven.put(mixin, targets);
            } catch (Exception | LinkageError e) {
                error("loading the targets of " + mixin + ": " + e);
            }
        }
        return woven;
    }

    /** The classes a mixin's {@code @Mixin} names, read from its bytes without loading it. */
    private static List<String> targetsOf(String mixin) throws IOException, ClassNotFoundException {
        List<String> targets = new ArrayList<>();
        ClassNode node = new MixinService().getClassNode(mixin, false, ClassReader.SKIP_CODE);
        for (AnnotationNode a : node.invisibleAnnotations != null ? node.invisibleAnnotations : List.<AnnotationNode>of())
            if (a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
                for (int i = 0; i < a.values.size(); i += 2)
                    if (a.values.get(i).equals("value") || a.values.get(i).equals("targets"))
                        for (Object t : (List<?>) a.values.get(i + 1))
                            targets.add(t instanceof Type type ? type.getClassName() : (String) t);
        return targets;
    }

    static void error(String message) {
        ERRORS.add(message);
        System.err.println("[mixin] ERROR " + message);
    }

    private static List<String> configsOf(InputStream toml) {
        List<String> configs = new ArrayList<>();
        if (toml == null)
            return configs;
        try (toml) {
            String text = new String(toml.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(text);
            while (m.find())
                configs.add(m.group(1));
        } catch (IOException e) {
            error("reading mods.toml: " + e);
        }
        return configs;
    }

    /** Mixin's error handler: records the error, and lets Mixin go on as it would. */
    public static class ErrorRecorder implements IMixinErrorHandler {
        @Override
        public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
            error("preparing " + mixin + ": " + th);
            return action;
        }

        @Override
        public ErrorAction onApplyError(String target, Throwable th, IMixinInfo mixin, ErrorAction action) {
            error("applying " + mixin + " to " + target + ": " + th);
            return action;
        }
    }
}

// Stand-in for Forge's mod loading: finds each mods.toml, builds the @Mod class, wires its subscribers.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

public class FMLModContainer {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private final String modId;
    private final IEventBus eventBus = new EventBus();
    private Object modInstance;

    private FMLModContainer(String modId) {
        this.modId = modId;
    }

    public Object getMod() {
        return modInstance;
    }

    /** Loads every mod whose META-INF/mods.toml is on the classpath, as Forge does at start-up. */
    public static List<FMLModContainer> loadMods(Dist dist) {
        List<FMLModContainer> mods = new ArrayList<>();
        try {
            for (URL toml : Collections.list(FMLModContainer.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                List<Class<?>> classes = classesUnder(root);
                // Mod ids come from a regex that matches modId only when it is the first key right
                // after [[mods]], whereas Forge parses the whole TOML, so key order does not
                // matter there.
                Matcher matcher = MOD_ID.matcher(Files.readString(Path.of(toml.toURI())));
                while (matcher.find()) {
                    FMLModContainer mod = new FMLModContainer(matcher.group(1));
                    mod.constructMod(classes);
                    mod.injectSubscribers(classes, dist);
                    Language.m_128107_().loadNamespace(mod.modId);
                    mods.add(mod);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // The setup events are posted mod by mod on the calling thread, after every mod has been
        // built. Forge dispatches common setup to mods in parallel.
        for (FMLModContainer mod : mods) {
            mod.eventBus.post(new RegisterCapabilitiesEvent());
            mod.eventBus.post(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                mod.eventBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
            }
        }
        return mods;
    }

    private static List<Class<?>> classesUnder(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class") || name.endsWith("-info.class")) continue;
                name = name.substring(0, name.length() - 6).replace(file.getFileSystem().getSeparator(), ".");
                try {
                    classes.add(Class.forName(name, false, FMLModContainer.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return classes;
    }

    private void constructMod(List<Class<?>> classes) {
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(eventBus);
            try {
                modInstance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to create mod instance. ModID: " + modId, e);
            } finally {
                FMLJavaModLoadingContext.current = null;
            }
            LOGGER.info("Loaded mod {} ({})", modId, type.getName());
        }
        if (modInstance == null) throw new IllegalStateException("No @Mod class for mod id " + modId);
    }

    private void injectSubscribers(List<Class<?>> classes, Dist dist) {
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId)) continue;
            if (!Arrays.asList(subscriber.value()).contains(dist)) continue;
            IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? eventBus : MinecraftForge.EVENT_BUS;
            bus.register(type);
            LOGGER.debug("Registered {} on the {} bus", type.getName(), subscriber.bus());
        }
    }
}

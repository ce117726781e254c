/*
 * Reads a properties file from the game config directory and then, when enabled and running on
 * macOS (or on any OS if allPlatforms is set), looks up each listed block entity type in Forge's
 * registry and clears its Flywheel visualizer. apply is the entry point. loadConfig feeds it a
 * Properties object that is empty when the config cannot be found or read, so every getProperty
 * fallback in apply supplies the default. describe is called before and after clear, so each log
 * line records the visualizer that was removed.
 */
package lorratia;

import dev.engine_room.flywheel.api.visualization.BlockEntityVisualizer;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-side fix that removes Flywheel's visualizer for selected block entity types, so their
 * vanilla {@code BlockEntityRenderer} draws them instead. The entry is cleared through Flywheel's
 * public API: {@code VisualizerRegistry.setVisualizer(type, null)}.
 *
 * <p>
 * Configurable via {@code config/lorratia.properties} (written on first run):
 * {@code enabled}, {@code allPlatforms}, and {@code types} (comma-separated block entity type IDs).
 * Defaults: {@code enabled=true}, {@code allPlatforms=false} (macOS only),
 * {@code types=create:glass_fluid_pipe}.
 */
final class ClientFix {
    private static final Logger LOG = LoggerFactory.getLogger("lorratia");

    private static final String FILE_NAME = "lorratia.properties";
    /**
     * Its values match the getProperty fallbacks in apply, so a missing file, a missing key and
     * this freshly written file all behave the same.
     */
    private static final String DEFAULT_CONFIG = String.join("\n",
        "# Mac Pipe Fix",
        "# Removes Flywheel visuals for the listed block entity types so their",
        "# vanilla renderer draws them instead. Everything else stays instanced.",
        "# Changes take effect on the next game launch.",
        "",
        "# Set to false to turn the fix off entirely.",
        "enabled=true",
        "",
        "# Apply on Windows/Linux too (normally macOS only). Useful for A/B testing.",
        "allPlatforms=false",
        "",
        "# Comma-separated block entity type IDs to de-visualize.",
        "types=create:glass_fluid_pipe",
        ""
    );

    private ClientFix() {}

    static void apply() {
        Properties config = loadConfig();

        // parseBoolean is true only for "true" in any letter case, so a value such as "yes" or "1"
        // turns the fix off.
        if (!Boolean.parseBoolean(config.getProperty("enabled", "true").trim())) {
            LOG.info("[lorratia] Disabled in config; leaving Flywheel visuals alone");
            return;
        }

        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        // os.name is lowercased, so "Mac OS X" matches "mac". An absent property gives an empty
        // string, which counts as not macOS.
        boolean isMac = os.contains("mac") || os.contains("darwin");
        boolean allPlatforms = Boolean.parseBoolean(config.getProperty("allPlatforms", "false").trim());
        if (!isMac && !allPlatforms) {
            LOG.info("[lorratia] Not macOS ({}); leaving Flywheel visuals alone", os);
            return;
        }

        // The value is split on commas. "create:glass_fluid_pipe, ,foo" gives three entries, and
        // the blank middle one is skipped by the isEmpty check. An empty types value leaves
        // nothing to process.
        String[] ids = config.getProperty("types", "create:glass_fluid_pipe").split(",");
        for (String raw : ids) {
            String id = raw.trim();
            if (id.isEmpty()) continue;
            try {
                // Only the first colon separates namespace from path. An ID with no colon, such as
                // "furnace", resolves to minecraft:furnace.
                int colon = id.indexOf(':');
                ResourceLocation rl = colon < 0
                    ? new ResourceLocation("minecraft", id)
                    : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));

                BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(rl);
                // An unregistered ID is logged and skipped rather than ending the loop, so later
                // entries are still processed.
                if (type == null) {
                    LOG.warn("[lorratia] No block entity type registered as {}; skipping", id);
                    continue;
                }

                // Reading the visualizer before and after clear lets the log confirm that the
                // entry now reads none.
                String before = describe(type);
                clear(type);
                String after = describe(type);
                LOG.info("[lorratia] {}: visualizer was {}, now {}", id, before, after);
            } catch (RuntimeException e) {
                // Don't crash the game over a single bad entry.
                LOG.warn("[lorratia] Could not process {}: {}", id, e.toString());
            }
        }
    }

    // --- config ---

    /**
     * Loads the config, writing the commented default file on first run. Returns defaults if the
     * file or config dir cannot be read.
     */
    private static Properties loadConfig() {
        Properties props = new Properties();
        final Path file;
        try {
            // If the FML config path cannot be resolved, the empty Properties returned here makes
            // apply fall back to its built-in defaults.
            file = FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
        } catch (RuntimeException e) {
            LOG.warn("[lorratia] Could not locate config dir ({}); using defaults", e.toString());
            return props;
        }
        try {
            // The default file is written only when absent, so an existing file is never
            // overwritten and user edits survive.
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                    w.write(DEFAULT_CONFIG);
                }
                LOG.info("[lorratia] Wrote default config to {}", file);
            }
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                props.load(r);
            }
        } catch (IOException e) {
            LOG.warn("[lorratia] Could not read {} ({}); using defaults", file, e.toString());
        }
        return props;
    }

    // --- diagnostics ---

    private static <T extends BlockEntity> String describe(BlockEntityType<T> type) {
        BlockEntityVisualizer<? super T> v = VisualizerRegistry.getVisualizer(type);
        // The class name identifies which visualizer was installed; null means the vanilla
        // renderer draws the type.
        return v == null ? "none (BlockEntityRenderer draws it)" : v.getClass().getName();
    }

    private static <T extends BlockEntity> void clear(BlockEntityType<T> type) {
        // Passing null removes this type's entry. The generic parameter binds T so the call
        // type-checks against the wildcard type passed in from apply.
        VisualizerRegistry.setVisualizer(type, null);
    }
}

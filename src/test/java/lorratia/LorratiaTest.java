/*
 * Drives Example.launch in a temporary game folder under chosen os.name values and config texts,
 * and compares which of the three types keep a visualizer. start sets os.name and, unless config
 * is null, writes config/lorratia.properties first. restoreOs puts the property back after each
 * test because the change is JVM-wide.
 */
package lorratia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Example;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LorratiaTest {
    private final String os = System.getProperty("os.name");
    @TempDir Path game;

    @AfterEach
    void restoreOs() {
        System.setProperty("os.name", os);
    }

    private Map<String, Boolean> start(String osName, String config) throws Exception {
        System.setProperty("os.name", osName);
        if (config != null) {
            Files.createDirectories(game.resolve("config"));
            Files.writeString(game.resolve("config/lorratia.properties"), config);
        }
        return Example.launch(game);
    }

    private static Map<String, Boolean> kept(boolean glassPipe, boolean pipe, boolean chest) {
        return Map.of("create:glass_fluid_pipe", glassPipe, "create:fluid_pipe", pipe, "minecraft:chest", chest);
    }

    @Test
    void clientSetupOnMacClearsTheListedTypeAndWritesDefaults() throws Exception {
        assertEquals(kept(false, true, true), start("Mac OS X", null));
        assertTrue(Files.readString(game.resolve("config/lorratia.properties")).contains("\nenabled=true\n\n"));
    }

    @Test
    void disabledOrOffMacLeavesVisualizersUnlessAllPlatforms() throws Exception {
        assertEquals(kept(true, true, true), start("Mac OS X", "enabled=false"));
        // Expects "yes" not to count as true for allPlatforms, so Windows keeps all three, while
        // "true" on Linux clears the glass pipe's visualizer.
        assertEquals(kept(true, true, true), start("Windows 11", "allPlatforms=yes"));
        assertEquals(kept(false, true, true), start("Linux", "allPlatforms=true"));
    }

    @Test
    void editedTypesAreReadSkippingBadIdsAndLeftAsTheyWere() throws Exception {
        // Holds a blank entry, an unknown ID, an ID that fails the ResourceLocation check, and
        // padded IDs; all three types cleared means a bare "chest" is expected to resolve to
        // minecraft:chest.
        String types = "types= chest,,create:nope,Bad ID!,create:glass_fluid_pipe, create:fluid_pipe ,";
        assertEquals(kept(false, false, false), start("Mac OS X", types));
        // The text is compared exactly, so an existing config must not be rewritten.
        assertEquals(types, Files.readString(game.resolve("config/lorratia.properties")));
    }

    @Test
    void defaultsApplyWithoutConfigFolderOrReadableConfig() throws Exception {
        // A directory at the file's path makes the config unreadable; launch(null) then covers
        // having no game folder at all.
        Files.createDirectories(game.resolve("config/lorratia.properties"));
        assertEquals(kept(false, true, true), start("Mac OS X", null));
        assertEquals(kept(false, true, true), Example.launch(null));
    }
}

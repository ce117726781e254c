/*
 * Simulates a client start in the given game folder and reports which block entity types still
 * carry a visualizer afterwards. launch records the folder and registers three types under fixed
 * IDs, each with an empty visualizer. It then opens a loading context before constructing
 * Lorratia, whose constructor attaches its listener to that context's bus. Posting the client
 * setup event runs that listener, and the result maps each ID, in registration order, to whether a
 * visualizer remains.
 */
package example;

import dev.engine_room.flywheel.api.visualization.BlockEntityVisualizer;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import lorratia.Lorratia;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's part around the mod, in the given game folder; tells which types keep a visualizer. */
public class Example {
    public static void main(String[] args) {
        // Takes the game folder as the first argument and prints one line per type, such as
        // "create:fluid_pipe: visualizer set".
        launch(Path.of(args[0])).forEach((id, set) -> System.out.println(id + ": visualizer " + (set ? "set" : "cleared")));
    }

    public static Map<String, Boolean> launch(Path gameDir) {
        FMLPaths.loadAbsolutePaths(gameDir);
        Map<String, BlockEntityType<?>> types = new LinkedHashMap<>();
        for (String id : new String[] {"create:glass_fluid_pipe", "create:fluid_pipe", "minecraft:chest"}) {
            String[] parts = id.split(":");
            BlockEntityType<BlockEntity> type = new BlockEntityType<>();
            ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation(parts[0], parts[1]), type);
            VisualizerRegistry.setVisualizer(type, new BlockEntityVisualizer<>() {});
            types.put(id, type);
        }
        // Must come before new Lorratia(): its constructor reads the current context through
        // get(), and without begin it would get null or a previous launch's context, so its
        // listener would miss the post below.
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.begin();
        new Lorratia();
        context.post(new FMLClientSetupEvent());
        Map<String, Boolean> visualized = new LinkedHashMap<>();
        types.forEach((id, type) -> visualized.put(id, VisualizerRegistry.getVisualizer(type) != null));
        return visualized;
    }
}

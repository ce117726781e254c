// Stand-in for Forge's ForgeRegistries: the block entity type registry alone.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>() {
        private final Map<ResourceLocation, BlockEntityType<?>> entries = new HashMap<>();

        // Stores at any time, unlike Forge, whose registry throws once frozen.
        public void register(ResourceLocation key, BlockEntityType<?> value) {
            entries.put(key, value);
        }

        public BlockEntityType<?> getValue(ResourceLocation key) {
            return entries.get(key);
        }
    };
}

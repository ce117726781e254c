// Stand-in for Flywheel's BlockEntityVisualizer.
package dev.engine_room.flywheel.api.visualization;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Empty here; Flywheel's interface declares the method that creates visuals.
 */
public interface BlockEntityVisualizer<T extends BlockEntity> {}

// Stand-in for Minecraft's ResourceLocation: a namespace:path key, checked as the game checks it.
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation {
        if (!(namespace + ":" + path).matches("[a-z0-9_.-]*:[a-z0-9_./-]*")) {
            throw new ResourceLocationException("Invalid ID " + namespace + ":" + path);
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

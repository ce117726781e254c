// Stand-in for Minecraft's ResourceLocation: a "namespace:path" key, checked as the game checks it.
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String namespace, String path) {
        id = namespace + ":" + path;
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
            throw new ResourceLocationException("Non [a-z0-9_.-] character in " + id);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation rl && id.equals(rl.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}

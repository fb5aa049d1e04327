package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.phys.AABB;

// Stand-in for Minecraft's level; its entities have no position.
public record ServerLevel(List<?> entities) {
    /**
     * Ignores the box; Minecraft returns only entities inside it.
     */
    public <T> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}

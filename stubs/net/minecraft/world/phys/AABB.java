package net.minecraft.world.phys;

// Stand-in for Minecraft's box.
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}

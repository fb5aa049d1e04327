package net.minecraft.commands;

// Stand-in for Minecraft's command build context.
public interface CommandBuildContext {
}

package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;

// Stand-in for Minecraft's server.
public record MinecraftServer(List<ServerLevel> getAllLevels) {
    /**
     * Posts only the post-tick event; no level is ticked.
     */
    public void tickServer() {
        TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(this));
    }
}

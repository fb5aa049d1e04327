package net.minecraft.world.entity.vehicle;

import net.minecraft.server.level.ServerLevel;

// Stand-in for Minecraft's minecart, with Forge's speed caps.
public class AbstractMinecart {
    private float currentCartSpeedCapOnRail = 0.4F;
    private float maxSpeedAirLateral = 0.4F;

    public float getCurrentCartSpeedCapOnRail() {
        return currentCartSpeedCapOnRail;
    }

    public void setCurrentCartSpeedCapOnRail(float value) {
        currentCartSpeedCapOnRail = value;
    }

    public float getMaxSpeedAirLateral() {
        return maxSpeedAirLateral;
    }

    public void setMaxSpeedAirLateral(float value) {
        maxSpeedAirLateral = value;
    }

    /**
     * Fixed at 0.4 whatever the level, whereas Minecraft's cap is lower in water.
     */
    public double getMaxSpeed(ServerLevel level) {
        return 0.4D;
    }
}

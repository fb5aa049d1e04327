package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's command source.
public record CommandSourceStack(int permissionLevel, Consumer<Component> output, Consumer<Component> operators) {
    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        Component text = message.get();
        output.accept(text);
        if (broadcast) {
            operators.accept(text);
        }
    }
}

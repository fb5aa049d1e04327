package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

// Stand-in for Brigadier's double argument.
public record DoubleArgumentType(double minimum, double maximum) {
    public static DoubleArgumentType doubleArg(double minimum, double maximum) {
        return new DoubleArgumentType(minimum, maximum);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return (Double) context.arguments().get(name);
    }

    /**
     * Bad words throw IllegalArgumentException here, whereas Brigadier throws
     * CommandSyntaxException.
     */
    public double parse(String word) {
        double value = Double.parseDouble(word);
        if (!(value >= minimum && value <= maximum)) {
            throw new IllegalArgumentException(word + " is outside " + minimum + " to " + maximum);
        }
        return value;
    }
}

package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

// Stand-in for Brigadier's literal and argument builders; a literal has no type.
public record ArgumentBuilder<S>(String name, DoubleArgumentType type, Predicate<S> requirement,
        ToIntFunction<CommandContext<S>> command, List<ArgumentBuilder<S>> children) {
    public ArgumentBuilder(String name, DoubleArgumentType type) {
        this(name, type, source -> true, null, new ArrayList<>());
    }

    /**
     * Returns a copy that shares the children, whereas Brigadier sets this builder and returns it.
     */
    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        return new ArgumentBuilder<>(name, type, requirement, command, children);
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        return new ArgumentBuilder<>(name, type, requirement, command, children);
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }
}

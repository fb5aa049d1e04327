package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Brigadier's dispatcher.
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    // Put first, a later command hides an earlier namesake
    public void register(ArgumentBuilder<S> command) {
        root.children().add(0, command);
    }

    /**
     * Throws IllegalArgumentException where Brigadier throws its checked CommandSyntaxException.
     */
    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            // A literal takes its own word, an argument any word its type parses
            node = node.children().stream().filter(child -> child.type() != null || child.name().equals(word)).findFirst()
                .filter(child -> child.requirement().test(source))
                .orElseThrow(() -> new IllegalArgumentException("Unknown or not permitted: " + word));
            if (node.type() != null) {
                arguments.put(node.name(), node.type().parse(word));
            }
        }
        return node.command().applyAsInt(new CommandContext<>(source, arguments));
    }
}

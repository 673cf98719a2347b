// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes; execute walks it word by word,
// skipping nodes whose requirement the source fails, and throws where the input stops matching.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        // Replaces a root node of the same name, unlike Brigadier, which merges the new node's
        // command and children into the existing one.
        root.children.removeIf(c -> c.name.equals(command.name));
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (int cursor = 0, end; cursor <= input.length() && !input.substring(cursor).isBlank(); cursor = end + 1) {
            // Splits at each space, so an argument is always one word; Brigadier lets each
            // argument type read as much input as it needs.
            end = input.indexOf(' ', cursor);
            if (end < 0) end = input.length();
            String word = input.substring(cursor, end);
            ArgumentBuilder<S> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(source)) continue;
                try {
                    if (child.type != null) context.putArgument(child.name, child.type.parse(word));
                    else if (!child.name.equals(word)) continue;
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    error = new CommandSyntaxException(e.getMessage(), input, cursor);
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command", input, cursor);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException(UNKNOWN, input, input.length());
        return node.command.run(context);
    }
}

// Stand-in of Brigadier (not the real library): keeps the command tree, parses input against it and runs the command found.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    /** Parses the whole input (no leading slash) and runs the command it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        CommandContext<S> context = parse(root, new StringReader(input), new HashMap<>(), source, error);
        if (context == null) throw error[0] != null ? error[0] : new CommandSyntaxException("Unknown or incomplete command: " + input);
        return context.getCommand().run(context);
    }

    /**
     * Takes the first path, depth-first with literals tried first, that ends on a command;
     * Brigadier instead parses each fitting child and keeps the best result, and also follows
     * redirects, which are missing here.
     */
    private CommandContext<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> args, S source, CommandSyntaxException[] error) {
        if (!reader.canRead()) {
            return node.getCommand() == null ? null : new CommandContext<>(source, args, node.getCommand());
        }
        if (node != root) {
            if (reader.peek() != ' ') return null;
            reader.skip();
        }
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                child.parse(reader, childArgs);
            } catch (CommandSyntaxException e) {
                if (!(child instanceof LiteralCommandNode)) error[0] = e;
                continue;
            }
            if (reader.canRead() && reader.peek() != ' ') continue;
            CommandContext<S> found = parse(child, reader, childArgs, source, error);
            if (found != null) return found;
        }
        return null;
    }
}

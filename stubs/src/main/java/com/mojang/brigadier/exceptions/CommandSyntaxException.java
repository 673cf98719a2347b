// Stand-in for Brigadier's CommandSyntaxException: a message and, when known, the input and the cursor where it failed.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    /** The last 10 characters before the cursor, the rest, and the marker; null without input. */
    public String getContext() {
        return input == null ? null : (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10)) + "<--[HERE]";
    }
}

// Stand-in for brigadier.
package com.mojang.brigadier.exceptions;

public final class CommandSyntaxException extends Exception {
    /**
     * Takes plain text, unlike brigadier's constructor, which takes an exception type and a
     * message.
     */
    public CommandSyntaxException(String message) { super(message); }
}

package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: whoever runs a command and is sent messages. */
public interface CommandSender {
    void sendMessage(String message);
}

// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

public class Player {

    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

public class Entity {

    private final EntityType type;
    private boolean removed;

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    /**
     * Here remove only sets a flag, while Bukkit's removes the entity from the world.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

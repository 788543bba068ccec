// Stand-in for the game server's plug-in API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Unlike Bukkit's event, this stub has no cancel flag or spawn reason.
 */
public class CreatureSpawnEvent {

    private final Entity entity;

    public CreatureSpawnEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}

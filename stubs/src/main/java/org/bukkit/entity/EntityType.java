// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, PIG, COW, SHEEP
}

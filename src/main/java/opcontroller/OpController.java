/*
 * A Bukkit plugin that loads the ConfigReader lists at startup and uses them to filter two events.
 * Any creature spawn whose type is on the blocked mob list is removed right after spawning.
 * Commands from untrusted players are cancelled when the first word is blocked. Their spawnmob
 * commands are also cancelled for large counts or blocked mobs. Players not on the untrusted list
 * are never checked.
 */
package opcontroller;

import configreader.ConfigReader;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class OpController extends JavaPlugin implements Listener {

    public void onEnable() {
        System.out.println("OpController:: LOADED");
        this.getServer().getPluginManager().registerEvents(this, this);
        System.out.println("*************************************************");
        System.out.println("OpController:: reading config");
        ConfigReader.readConfigs();
        System.out.println("OpController:: read config");

    }

    @Override
    public void onDisable() {
        System.out.println("OpController::  DISABLED");
    }

    @EventHandler
    public void onEntitySpawn(CreatureSpawnEvent event) {
        // Entity type names are lower-cased, so CREEPER becomes creeper; the lookup ignores case
        // anyway.
        String spawned = event.getEntityType().toString().toLowerCase();
        if (!ConfigReader.isAllowedMob(spawned)) {
            System.out.println("OpController:: Illegal mobspawn !! Killing it.");
            event.getEntity().remove();
        }
    }

    @EventHandler
    public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {

        String player = event.getPlayer().getName();
        String command = event.getMessage();
        // The count defaults to 1 and stays 1 when the third word is missing or not a number, so
        // /spawnmob zombie abc counts as one.
        int amount = 1;
        String[] commandParts = command.split(" ");
        System.out.println("Checking if player is trusted.");
        if (!ConfigReader.isTrusted(player)) {
            System.out.println("player not trusted, checking command: " + commandParts[0]);
            // This matches spawnmob anywhere in the message, not only as the command word.
            if (command.toLowerCase().contains("spawnmob")) {
                if (commandParts.length > 2) {
                    try {
                        amount = Integer.parseInt(commandParts[2]);
                    } catch (NumberFormatException ex) {
                    }
                }
                // The limit is strict: 50 passes and 51 is cancelled.
                if (amount > 50) {
                    event.setCancelled(true);
                    System.out.println("OpController:: Illegal mobspawn -> " + player + " Tried " + commandParts[1] + "(" + commandParts[2] + ")");
                }
                if (commandParts.length > 1 && !ConfigReader.isAllowedMob(commandParts[1])) {
                    event.setCancelled(true);
                    System.out.println("Opcontroller: Illegal mobspawn -> " + player + " Tried to spawn  " + amount + " " + commandParts[1]);

                }
            }
            // This also runs for spawnmob messages. The first word keeps the slash the player
            // typed, so blocked entries must include it to match, e.g. /give.
            if (!ConfigReader.isLegalCommand(commandParts[0])) {
                System.out.println("issued command :" + commandParts[0]);
                event.setCancelled(true);
                System.out.println("Opcontroller: Illegal command -> " + player + " Tried " + commandParts[0]);
            }
        }
    }
}

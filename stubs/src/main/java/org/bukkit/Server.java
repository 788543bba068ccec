// Stand-in for the game server: enables the plug-in named in plugin.yml, then takes events typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Unlike a real Bukkit server, which loads plug-ins itself, this stub reads the main: line of
     * plugin.yml, builds that class through its no-argument constructor and calls onEnable at
     * once. Each call makes a fresh plug-in instance.
     */
    public JavaPlugin enablePlugin() throws Exception {
        BufferedReader yml = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        String line = yml.readLine();
        while (!line.startsWith("main:")) {
            line = yml.readLine();
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(line.substring(5).trim()).getDeclaredConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.enablePlugin();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.equals("stop")) {
            String[] words = line.split(" ", 2);
            if (words.length < 2) {
                System.out.println("Type spawn <mob>, <player> <command line> or stop.");
            } else if (words[0].equals("spawn")) {
                try {
                    Entity entity = new Entity(EntityType.valueOf(words[1].toUpperCase()));
                    server.pluginManager.callEvent(new CreatureSpawnEvent(entity));
                    System.out.println(words[1] + (entity.isRemoved() ? " removed" : " spawned"));
                } catch (IllegalArgumentException e) {
                    System.out.println(words[1] + " is an unknown mob");
                }
            } else {
                PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(new Player(words[0]), words[1]);
                server.pluginManager.callEvent(event);
                System.out.println(words[1] + (event.isCancelled() ? " cancelled" : " runs"));
            }
        }
        plugin.onDisable();
    }
}

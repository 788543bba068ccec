/*
 * Tests drive the plug-in through the stub server. Most tests write the three config files under
 * plugins/opController in a temporary folder, enable the plug-in that plugin.yml names, then fire
 * spawn or command events. Outcomes are read back from the event objects, as an entity's removed
 * flag or a command's cancelled flag.
 */
package opcontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import configreader.ConfigReader;
import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit builds a new test instance for each test, so each test gets a manager with no
     * listeners left over from another test.
     */
    private final Server server = new Server();

    @Before
    public void workInTheTemporaryFolder() {
        // The expected files sit under the temporary root, so the working directory is pointed
        // there before any plug-in is enabled.
        System.setProperty("user.dir", folder.getRoot().getPath());
    }

    @Test
    public void enablingCreatesTheConfigFiles() throws Exception {
        server.enablePlugin();
        for (String name : new String[] {"blockcommands.txt", "blockmobs.txt", "untrusted.txt"}) {
            assertTrue(name, new File(folder.getRoot(), "plugins/opController/" + name).isFile());
        }
    }

    @Test
    public void blockedMobsAreRemoved() throws Exception {
        enable("", "# hostile\n\ncreeper\n", "");
        assertTrue(removed(EntityType.CREEPER));
        assertFalse(removed(EntityType.ZOMBIE));
    }

    @Test
    public void untrustedPlayersCannotRunBlockedCommands() throws Exception {
        enable("/op\n/give\n", "creeper\n", "Griefer\n");
        assertTrue(cancelled("Griefer", "/give Griefer diamond 64"));
        assertFalse(cancelled("Steve", "/give Griefer diamond 64"));
        assertTrue(cancelled("Griefer", "/spawnmob zombie 51"));
        // With /spawnmob not in the command list, the assertions expect an amount of 51 to be
        // refused and 50 to run, and a creeper to be refused at any amount.
        assertFalse(cancelled("Griefer", "/spawnmob zombie 50"));
        assertTrue(cancelled("Griefer", "/spawnmob creeper 1"));
        // The static list is edited after enabling, and the next two checks expect the change to
        // apply, even for a non-numeric amount or no arguments.
        ConfigReader.blockedCommandList.add("/spawnmob");
        assertTrue(cancelled("Griefer", "/spawnmob zombie many"));
        assertTrue(cancelled("Griefer", "/spawnmob"));
    }

    private void enable(String blockCommands, String blockMobs, String untrusted) throws Exception {
        File config = folder.newFolder("plugins", "opController");
        Files.write(new File(config, "blockcommands.txt").toPath(), blockCommands.getBytes());
        Files.write(new File(config, "blockmobs.txt").toPath(), blockMobs.getBytes());
        Files.write(new File(config, "untrusted.txt").toPath(), untrusted.getBytes());
        server.enablePlugin();
    }

    private boolean removed(EntityType type) {
        Entity entity = new Entity(type);
        server.getPluginManager().callEvent(new CreatureSpawnEvent(entity));
        return entity.isRemoved();
    }

    private boolean cancelled(String player, String command) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(new Player(player), command);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}

package opcontroller;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Server server = new Server();

    @Before
    public void workInTheTemporaryFolder() {
        System.setProperty("user.dir", folder.getRoot().getPath());
    }

    @Test
    public void enablingCreatesTheConfigFiles() throws Exception {
        server.enablePlugin();
        for (String name : new String[] {"blockcommands.txt", "blockmobs.txt", "untrusted.txt"}) {
            assertTrue(name, new File(folder.getRoot(), "plugins/opController/" + name).isFile());
        }
    }
}

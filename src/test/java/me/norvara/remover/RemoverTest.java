/*
 * Tests drive the plug-in end to end through the Server's console commands, so each check passes
 * through plugin.yml loading, onEnable and listener dispatch as a player's clicks would. JUnit
 * builds a new instance for each test, so every test starts from the same scene. Player 0 is an op
 * holding item 280, with four blocks set around 0 64 0. messages is player 0's list only, so
 * messages sent to another player never land in it.
 */
package me.norvara.remover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class RemoverTest {
    private final Server server;
    private final List<String> messages;

    RemoverTest() throws ReflectiveOperationException {
        server = new Server();
        messages = server.player.messages;
        run("op", "hold 280", "set 0 63 0 1", "set 0 64 0 4", "set 0 65 0 5 2", "set 1 64 0 3");
    }

    // Runs the commands, then reads the blocks below, at, above and beside 0 64 0.
    private String run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        return server.run("get 0 63 0") + " " + server.run("get 0 64 0") + " " + server.run("get 0 65 0") + " "
                + server.run("get 1 64 0");
    }

    @Test
    void selectThenConfirm() {
        // One right click with the tool gives the clicked block 35:10 and the touching blocks
        // above and beside it 35:6, while the block below stays. The message reads §73 because
        // GRAY's code §7 comes just before the count 3.
        assertEquals("1:0 35:10 35:6 35:6", run("right 0 64 0"));
        assertTrue(messages.get(0).contains("Selection done (\u00a773 blocks"));
        // Another op holding the tool clicks the block player 0 marked, and every mark stays as it
        // was.
        assertEquals("1:0 35:10 35:6 35:6", run("player 1", "op", "hold 280", "right 0 64 0", "player 0"));
        // The confirming click clears only the three marked blocks. The block set at 2 64 0 after
        // selecting touches a marked block, yet it is not counted, so 3 is reported.
        assertEquals("1:0 0:0 0:0 0:0", run("set 2 64 0 1", "right 0 64 0"));
        assertTrue(messages.get(2).contains("Succesfully removed 3 blocks!"));
    }

    @Test
    void cancelRestoresTypeAndData() {
        assertEquals("1:0 4:0 5:2 3:0", run("right 0 64 0", "left 0 64 0"));
        assertTrue(messages.get(2).contains("Remove cancelled !"));
        // Mixed left and right clicks on marked and unmarked blocks must still leave every block
        // as first set, data included.
        assertEquals("1:0 4:0 5:2 3:0", run("right 0 64 0", "left 0 65 0", "right 0 64 0", "left 0 63 0",
                "right 0 64 0", "right 1 64 0"));
    }

    @Test
    void blockLimitRefuses() {
        for (int i = 0; i < 1500; i++) {
            // i % 50 gives x 0 to 49 and i / 50 gives z 0 to 29, so the 1500 blocks fill one flat
            // 50 by 30 layer at y 70.
            server.run("set " + i % 50 + " 70 " + i / 50 + " 1");
        }
        server.run("right 0 70 0");
        assertEquals("1:0", server.run("get 0 70 0"));
        assertTrue(messages.get(0).contains("Reached Block limit!"));
    }

    @Test
    void permissionRefused() {
        server.player.setOp(false);
        assertEquals("1:0 4:0 5:2 3:0", run("right 0 64 0"));
        assertTrue(messages.get(0).contains("You don\u00b4t have permission"));
    }

    @Test
    void removeOneBlockTower() {
        run("set 0 66 0 1", "set 0 127 0 1");
        RPlayerListener listener = (RPlayerListener) server.getPluginManager().listeners.get(0);
        // The 4 counts y 64, 65 and 66 plus y 127, which is cleared across the air gap above 66.
        // The block below and the one beside are untouched.
        assertEquals(4, listener.removeOneBlockTower(server.world.getBlockAt(new Location(server.world, 0, 64, 0))));
        assertEquals("1:0 0:0 0:0 3:0", run());
        assertEquals("0:0", server.run("get 0 127 0"));
    }

    @Test
    void harmlessClicksChangeNothing() {
        // A left click with nothing marked, a right click on a never-set block (air), and a right
        // click holding item 1 instead of 280 must each send no message.
        assertEquals("1:0 4:0 5:2 3:0", run("left 0 64 0", "right 5 64 5", "hold 1", "right 0 64 0"));
        assertTrue(messages.isEmpty());
    }
}

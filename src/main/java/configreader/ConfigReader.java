/*
 * Loads three plain-text lists from plugins/opController under the working directory into static
 * lists: blocked commands, blocked mobs and untrusted players. It then answers membership
 * questions against those lists. readConfigs must run before the checks mean anything; until then,
 * or if loading fails, the lists stay empty, so every player counts as trusted, every command as
 * legal and every mob as allowed. Each check is a case-insensitive scan of one list.
 */
package configreader;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ConfigReader {

    /**
     * Shared static state that readConfigs replaces wholesale; the checks always read whichever
     * list is current.
     */
    public static ArrayList<String> blockedCommandList = new ArrayList<String>();
    public static ArrayList<String> blockedMobList = new ArrayList<String>();
    public static ArrayList<String> untrustedList = new ArrayList<String>();

    public static void readConfigs() {
        // Creating the folder and empty files first means the opens below fail only if that
        // creation failed.
        checkForConfigFiles();
        try {
            FileInputStream blockCommands = new FileInputStream(System.getProperty("user.dir") + "/plugins/opController/blockcommands.txt");
            FileInputStream blockmobs = new FileInputStream(System.getProperty("user.dir") + "/plugins/opController/blockmobs.txt");
            FileInputStream untrusted = new FileInputStream(System.getProperty("user.dir") + "/plugins/opController/untrusted.txt");
            // All three streams are opened before any list is assigned, so if one file cannot be
            // opened, no list is replaced and earlier contents remain.
            blockedCommandList = readEntries(blockCommands);
            System.out.println("opControl:: Loaded " + blockedCommandList.size() + " blocked commands.");
            blockedMobList = readEntries(blockmobs);
            System.out.println("opControl:: Loaded " + blockedMobList.size() + " blocked Mobs.");
            untrustedList = readEntries(untrusted);
            System.out.println("opControl:: Loaded " + untrustedList.size() + " untrusted players.");
        } catch (FileNotFoundException ex) {
            System.err.println("Error: " + ex.getMessage());
        }
    }

    private static void checkForConfigFiles() {
        File folder = new File(System.getProperty("user.dir") + "/plugins/opController");
        // The mkdirs result is ignored, and createNewFile leaves an existing file untouched, so
        // edited files survive restarts.
        folder.mkdirs();
        File blockCommands = new File(System.getProperty("user.dir") + "/plugins/opController/blockcommands.txt");
        File blockmobs = new File(System.getProperty("user.dir") + "/plugins/opController/blockmobs.txt");
        File untrusted = new File(System.getProperty("user.dir") + "/plugins/opController/untrusted.txt");
        try {
            blockCommands.createNewFile();
            blockmobs.createNewFile();
            untrusted.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isTrusted(String playerName) {
        boolean trusted = true;
        // The loop does not stop at a match; a single match anywhere makes the result false.
        for (int i = 0; i < untrustedList.size(); i++) {
            if (untrustedList.get(i).equalsIgnoreCase(playerName)) {
                trusted = false;
            }
        }
        return trusted;
    }

    public static boolean isLegalCommand(String command) {
        System.out.println("Checking command");
        boolean legal = true;
        for (int i = 0; i < blockedCommandList.size(); i++) {
            if (blockedCommandList.get(i).equalsIgnoreCase(command)) {
                System.out.println("Command is illegal.");
                legal = false;
            }
        }
        return legal;
    }

    private static ArrayList<String> readEntries(FileInputStream fstream) {
        ArrayList<String> data = new ArrayList<String>();
        try {
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            // Read file line by line, skipping comments and blank lines
            while ((strLine = br.readLine()) != null) {
                // Only lines whose very first character is # count as comments. Kept lines are
                // stored as written, so surrounding spaces take part in later comparisons.
                if (strLine.startsWith("#") || strLine.trim().length() <= 0) {
                } else {
                    data.add(strLine);
                }

            }
            //Close the input stream
            in.close();
            return data;
        } catch (Exception e) {//Catch exception if any
            System.err.println("Error: " + e.getMessage());
        }
        // On a read error, the lines gathered so far are returned.
        return data;
    }

    public static boolean isAllowedMob(String mobName) {
        boolean allowed = true;
        for (int i = 0; i < blockedMobList.size(); i++) {
            // Example: an entry CREEPER matches creeper, since case is ignored.
            if (blockedMobList.get(i).equalsIgnoreCase(mobName)) {
                allowed = false;
            }
        }
        return allowed;
    }
}

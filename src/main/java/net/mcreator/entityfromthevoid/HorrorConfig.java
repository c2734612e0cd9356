/*
 * Holds the mod's settings as static fields that the event and entity code read directly, and load
 * fills them from config/entityfromthevoid.properties. Each number is parsed, clamped to a range
 * and written back clamped, each flag falls back to a default, and the full set is then stored
 * again, so a successful load leaves the file complete and normalised. An IOException logs a
 * warning, and any field not yet assigned keeps its previous value.
 */
package net.mcreator.entityfromthevoid;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class HorrorConfig {
    /**
     * These initial values apply until load runs, and they match the fallbacks used in load.
     */
    public static double volume = 0.6D;
    public static int soundMin = 2400;
    public static int soundMax = 4800;
    public static int eventMin = 3500;
    public static int eventMax = 5000;
    public static boolean structures = false;
    public static boolean glitches = true;
    public static boolean enabled = true;
    public static boolean chat = true;
    public static boolean sounds = true;
    public static boolean effects = true;
    public static boolean spawns = true;
    public static int lifetime = 600;
    public static int minDistance = 20;
    public static int maxDistance = 40;
    public static int maxActive = 2;

    public static void load() {
        Path file = Path.of("config", "entityfromthevoid.properties");
        Properties props = new Properties();
        try {
            // If the file is missing, every key takes its default and the file is created further
            // down.
            if (Files.exists(file)) {
                try (InputStream in = Files.newInputStream(file)) {
                    props.load(in);
                }
            }
            volume = number(props, "soundVolume", 0.6D, 0D, 2D);
            soundMin = (int) number(props, "soundMinTicks", 2400D, 20D, 1_728_000D);
            // The lower bound is the soundMin just clamped, so soundMax never falls below it:
            // soundMin 3000 with soundMaxTicks 1000 gives soundMax 3000. This keeps soundMax -
            // soundMin + 1 positive for nextInt in HorrorEvents.
            soundMax = (int) number(props, "soundMaxTicks", 4800D, soundMin, 1_728_000D);
            eventMin = (int) number(props, "eventMinTicks", 3500D, 20D, 1_728_000D);
            // The same min-bound trick keeps the bound in HorrorEvents.delay positive.
            eventMax = (int) number(props, "eventMaxTicks", 5000D, eventMin, 1_728_000D);
            // parseBoolean returns true only for "true" in any letter case, so a misspelt value
            // turns the option off.
            structures = Boolean.parseBoolean(props.getProperty("structuresEnabled", "false"));
            glitches = Boolean.parseBoolean(props.getProperty("glitchesEnabled", "true"));
            props.setProperty("structuresEnabled", "" + structures);
            props.setProperty("glitchesEnabled", "" + glitches);
            enabled = Boolean.parseBoolean(props.getProperty("enabled", "true"));
            chat = Boolean.parseBoolean(props.getProperty("chatEnabled", "true"));
            sounds = Boolean.parseBoolean(props.getProperty("soundsEnabled", "true"));
            effects = Boolean.parseBoolean(props.getProperty("effectsEnabled", "true"));
            spawns = Boolean.parseBoolean(props.getProperty("spawnsEnabled", "true"));
            lifetime = (int) number(props, "entityLifetimeTicks", 600D, 40D, 72_000D);
            minDistance = (int) number(props, "spawnMinDistance", 20D, 8D, 96D);
            // Bounded below by minDistance, so the distance range that spawn draws from is never
            // negative.
            maxDistance = (int) number(props, "spawnMaxDistance", 40D, minDistance, 128D);
            maxActive = (int) number(props, "maxActiveEntities", 2D, 1D, 16D);
            for (String key : new String[]{"enabled", "chatEnabled", "soundsEnabled", "effectsEnabled", "spawnsEnabled"}) {
                if (!props.containsKey(key)) props.setProperty(key, "true");
            }
            // Clamped values replace what the user wrote, so an out-of-range entry is corrected in
            // the file itself.
            props.setProperty("entityLifetimeTicks", "" + lifetime);
            props.setProperty("spawnMinDistance", "" + minDistance);
            props.setProperty("spawnMaxDistance", "" + maxDistance);
            props.setProperty("maxActiveEntities", "" + maxActive);
            props.setProperty("soundVolume", "" + volume);
            props.setProperty("soundMinTicks", "" + soundMin);
            props.setProperty("soundMaxTicks", "" + soundMax);
            props.setProperty("eventMinTicks", "" + eventMin);
            props.setProperty("eventMaxTicks", "" + eventMax);
            // Creates the config folder on the first run.
            Files.createDirectories(file.getParent());
            try (OutputStream out = Files.newOutputStream(file)) {
                // store rewrites the whole file with this header, so any hand-written comments and
                // the original key order are lost.
                props.store(out, "Horror events: 20 ticks = 1 second. Restart server after editing. Volume 0 = mute.");
            }
        } catch (IOException e) {
            System.getLogger("entityfromthevoid").log(System.Logger.Level.WARNING, "Cannot load config", e);
        }
    }

    /**
     * Parses the value, replaces NaN or infinity with the fallback, and clamps the result to [min,
     * max]. For example "-5" for spawnMinDistance gives 8, and "abc" falls back to 20. Callers
     * cast to int, which truncates 30.7 to 30.
     */
    private static double number(Properties props, String key, double fallback, double min, double max) {
        try {
            double n = Double.parseDouble(props.getProperty(key, "" + fallback));
            return Math.max(min, Math.min(max, Double.isFinite(n) ? n : fallback));
        } catch (NumberFormatException e) {
            return Math.max(min, Math.min(max, fallback));
        }
    }
}

// Stand-in for Firebase Remote Config (not served). The "server" is a local file of key=value
// lines named by the system property "remoteconfig.file"; without it, or when the file cannot be
// read, a fetch fails as an unreachable server would.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Accepted but not enforced: every fetch reads the file again. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the file and activates its values; fails when there is no readable file. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("config server unreachable"));
        }
        Map<String, String> fetched = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) fetched.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            return Tasks.forException(new IOException("config server unreachable", e));
        }
        synchronized (activated) {
            activated.clear();
            activated.putAll(fetched);
        }
        // Always true on success; the SDK gives false when the fetched values were already active.
        return Tasks.forResult(true);
    }

    public boolean getBoolean(String key) {
        synchronized (activated) {
            // Only "true", in any case, reads as true; the SDK also accepts 1, t, yes, y and on.
            return "true".equalsIgnoreCase(activated.get(key));
        }
    }
}

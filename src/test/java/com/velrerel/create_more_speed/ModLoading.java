/*
 * Loads the mod and its mixins when a JUnit launcher session opens, before any test runs.
 */
package com.velrerel.create_more_speed;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class ModLoading implements LauncherSessionListener {
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FMLLoader.load(CreateMoreSpeed.class);
        } catch (Exception e) {
            // Wrapped because launcherSessionOpened cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}

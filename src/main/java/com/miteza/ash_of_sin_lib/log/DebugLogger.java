package com.miteza.ash_of_sin_lib.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Debug lines of the mods that share this library. They are written while any added supplier
 * answers true, asked at each call, so a changed setting takes effect at once.
 */
public final class DebugLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger(DebugLogger.class);
    /**
     * Copy-on-write, so a supplier added while debug iterates does not break that iteration.
     */
    private static final List<Supplier<Boolean>> ENABLED_SUPPLIERS = new CopyOnWriteArrayList<>();

    private DebugLogger() {
    }

    public static void addEnabledSupplier(Supplier<Boolean> enabled) {
        ENABLED_SUPPLIERS.add(enabled);
    }

    public static void debug(String message) {
        // Stops at the first supplier that answers true; with none added, nothing is ever logged.
        if (ENABLED_SUPPLIERS.stream().anyMatch(Supplier::get)) {
            LOGGER.info(message);
        }
    }
}

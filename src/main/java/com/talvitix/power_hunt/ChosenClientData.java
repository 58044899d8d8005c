/*
 * Keeps one static UUID of the chosen player; null means nobody is chosen, and isChosen then
 * returns false for every argument, null included.
 */
package com.talvitix.power_hunt;

import java.util.UUID;

public class ChosenClientData {
    private static UUID chosenUUID = null;

    public static void setChosenUUID(UUID uuid) {
        chosenUUID = uuid;
    }

    public static UUID getChosenUUID() {
        return chosenUUID;
    }

    public static boolean isChosen(UUID playerUUID) {
        return chosenUUID != null && chosenUUID.equals(playerUUID);
    }
}

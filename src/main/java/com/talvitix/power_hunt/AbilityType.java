/*
 * Lists the ten abilities in a fixed order whose position serves as their numeric index, each with
 * a translation key, a cooldown in seconds and a range.
 */
package com.talvitix.power_hunt;

public enum AbilityType {
    DRAGON_FURY  ("ability.power_hunt.dragon_fury",   12, 18f),
    LIGHTNING_BOLT("ability.power_hunt.lightning_bolt",2, 20f),
    ICE_WAVE     ("ability.power_hunt.ice_wave",      10, 12f),
    VOID_PULL    ("ability.power_hunt.void_pull",     10, 20f),
    SOUL_BURST   ("ability.power_hunt.soul_burst",    10, 10f),
    SHADOW_KING  ("ability.power_hunt.shadow_king",   25, 15f),
    BLINK        ("ability.power_hunt.blink",          6, 30f),
    TIME_SLOW    ("ability.power_hunt.time_slow",      25, 15f),
    METEOR_RAIN  ("ability.power_hunt.meteor_rain",   75, 20f),
    ARMAGEDDON   ("ability.power_hunt.armageddon",    60, 35f);

    public final String langKey;
    public final int    cooldownSec;
    public final float  range;

    AbilityType(String langKey, int cooldownSec, float range) {
        this.langKey     = langKey;
        this.cooldownSec = cooldownSec;
        this.range       = range;
    }

    /**
     * Indexes values() by ordinal, so reordering the constants changes which ability an index
     * means; an index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public static AbilityType fromIndex(int idx) {
        return values()[idx]; // index 0-9
    }
}

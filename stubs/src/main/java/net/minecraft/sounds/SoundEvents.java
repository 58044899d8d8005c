// Stand-in for the game's SoundEvents: the sounds that the mod plays.
package net.minecraft.sounds;

/**
 * Each sound is a bare object with no resource location, unlike the game's registered sound
 * events.
 */
public class SoundEvents {
    public static final SoundEvent f_11894_ = new SoundEvent();
    public static final SoundEvent f_11874_ = new SoundEvent();
    public static final SoundEvent f_12090_ = new SoundEvent();
    public static final SoundEvent f_12089_ = new SoundEvent();
    public static final SoundEvent f_144205_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_12554_ = new SoundEvent();
    public static final SoundEvent f_11850_ = new SoundEvent();
    public static final SoundEvent f_12404_ = new SoundEvent();
    public static final SoundEvent f_11699_ = new SoundEvent();
    public static final SoundEvent f_11869_ = new SoundEvent();
    public static final SoundEvent f_12558_ = new SoundEvent();
    public static final SoundEvent f_11852_ = new SoundEvent();
    public static final SoundEvent f_11748_ = new SoundEvent();
    public static final SoundEvent f_11868_ = new SoundEvent();
    public static final SoundEvent f_12556_ = new SoundEvent();
}

/*
 * Carries the three slot numbers of the splash ad as read by ConfigManager, fixed once built.
 */
package unnamed;

/**
 * The splash ad slot that the reports name.
 */
public class SplashConfig {
    private final int slotId;
    private final int slotType;
    private final int slotFlag;

    public SplashConfig(int slotId, int slotType, int slotFlag) {
        this.slotId = slotId;
        this.slotType = slotType;
        this.slotFlag = slotFlag;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getSlotFlag() {
        return slotFlag;
    }
}

// Stand-in for the game's Item: one kind of item, known by its description id.
package net.minecraft.world.item;

public class Item {
    private final String descriptionId;

    public Item(String name) {
        this.descriptionId = "item.minecraft." + name;
    }

    public String m_5524_() { // getDescriptionId
        return descriptionId;
    }
}

// Stand-in for the game's Player: a named living entity with an inventory, food data and player ticks.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(Level level, UUID uuid, String name) {
        super(level, 0.6f, 1.8f, 1.62f);
        this.uuid = uuid;
        this.name = name;
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
    }

    @Override
    public Component m_7755_() { // getName
        return Component.m_237113_(name);
    }

    public Inventory m_150109_() { return inventory; } // getInventory
    public FoodData m_36324_() { return foodData; } // getFoodData

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
    }

    @Override
    public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}

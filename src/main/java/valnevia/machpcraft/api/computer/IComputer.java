package valnevia.machpcraft.api.computer;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * What a script runs on; tasks reach the world, block position and per-side signal levels through
 * it.
 */
public interface IComputer
{
    /** Returns computer's world */
    World getWorld();
    
    /** Returns computer's pos */
    BlockPos getPos();
    
    /** Sets signal level to face */
    void setEmitsSignalTo(EnumFacing side, int strength);
    
    /** Returns signal level from face */
    int isReceivingSignalFrom(EnumFacing side);
    
    /** Sends some information */
    void info(String message);
    
}

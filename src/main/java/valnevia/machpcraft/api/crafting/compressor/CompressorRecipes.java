package valnevia.machpcraft.api.crafting.compressor;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The class for adding and obtaining recipes for using in compressor.<br>
 * <br>
 * To add new compression into registry use {@link CompressorRecipes#addCompression(ItemStack, ItemStack)}.<br>
 */
public class CompressorRecipes
{
    /** Instance of this class. */
    private static final CompressorRecipes instance = new CompressorRecipes();
    
    /** Default constructor. */
    private CompressorRecipes(){}
    
    /** Returns instance of this class. */
    public static CompressorRecipes instance()
    {
        return instance;
    }
    
    /** The set of stored compression in this class. */
    private Set<ICompression> compressionList = Sets.newHashSet();
    
    /** Adds the new compression into compressor registry. */
    public void addCompression(ItemStack in, ItemStack out)
    {
        // The anonymous entry does not override equals or hashCode, so the set never merges
        // entries and adding the same input twice keeps both.
        putCompression(new ICompression()
        {
            private ItemStack input, output;
            
            /** Returns the output of this compression. */
            public ItemStack getOutput()
            {
                return output;
            }
            
            /** Returns the input of this compression. */
            public ItemStack getInput()
            {
                return input;
            }
            
            /** Sets the data for this compression. */
            public ICompression setData(ItemStack in, ItemStack out)
            {
                this.input = in;
                this.output = out;
                
                return this;
            }
        }.setData(in, out));
    }
    
    /** Adds new compression into compressor registry. */
    public void putCompression(ICompression comp)
    {
        this.compressionList.add(comp);
    }
    
    /** 
     * Returns the compression for specified item stack. 
     * @return <code>null</code> if this stack can't be in the action.<br>
     * The compression object.
     */
    public ICompression getCompression(ItemStack in)
    {
        // Set iteration order is not fixed, so when several entries match one input, which one is
        // returned is not fixed either.
        for(ICompression entry : compressionList)
        {
            if(compareItemStacks(in, entry.getInput()))
            {
                return entry;
            }
        }
        return null;
    }
    
    /** 
     * Returns <code>true</code> if both item stacks are considered same (not including NBT data). 
     */
    private boolean compareItemStacks(ItemStack a, ItemStack b)
    {
        // The wildcard is checked only on the registered input b. A recipe input with
        // OreDictionary.WILDCARD_VALUE there matches a queried stack with any value; otherwise the
        // values must be equal. NBT is not compared.
        return b.func_77973_b() == a.func_77973_b() && (b.func_77960_j() == OreDictionary.WILDCARD_VALUE || b.func_77960_j() == a.func_77960_j());
    }
    
    /** Returns set of compressions. */
    public Set<ICompression> getCompressionList()
    {
        // Returns the live set, so changes through it alter the registry.
        return compressionList;
    }
    
    /** The compression data storage. */
    public static interface ICompression
    {
        /** Returns the input of this compression. */
        ItemStack getInput();
        
        /** Returns the output of this compression. */
        ItemStack getOutput();
        
        /** Sets the input/output of this compression. */
        ICompression setData(ItemStack in, ItemStack out);
    }
}

package valnevia.machpcraft.load;

import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.api.core.IMPCPlugin;
import valnevia.machpcraft.api.core.IMPCRuntime;
import valnevia.machpcraft.api.core.MPCPlug;

/** A plugin as another mod ships it: the start finds it on the class path by its mark alone. */
@MPCPlug
public class MarkedPlugin implements IMPCPlugin
{
	static final List<String> calls = new ArrayList<String>();
	
	@Override
	public void preInit()
	{
		calls.add("preInit");
	}
	
	@Override
	public void init()
	{
		calls.add("init");
	}
	
	@Override
	public void postInit()
	{
		calls.add("postInit");
	}
	
	@Override
	public void runtimeAvaliable(IMPCRuntime runtime)
	{
		calls.add("runtime " + runtime.getModId() + " " + runtime.getModVersion());
	}
}

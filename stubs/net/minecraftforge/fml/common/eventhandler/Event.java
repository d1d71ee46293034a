// Stand-in for Forge 1.9.4 (host): base of everything posted on an event bus.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	private boolean canceled = false;

	/** Subclasses that may be canceled answer true. */
	public boolean isCancelable()
	{
		// Always false here; Forge's events answer true when marked @Cancelable.
		return false;
	}

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setCanceled(boolean cancel)
	{
		if(!isCancelable())
			throw new UnsupportedOperationException("Event " + getClass().getName() + " cannot be canceled");
		canceled = cancel;
	}
}

// Stand-in for Forge 1.9.4 (host): event bus calling @SubscribeEvent methods by event parameter type.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
	/** One registered @SubscribeEvent method; target is null for a static method. */
	public static final class Listener
	{
		public final Object owner;
		public final Object target;
		public final Method method;
		public final Class<?> eventType;

		Listener(Object owner, Object target, Method method)
		{
			this.owner = owner;
			this.target = target;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
		}
	}

	/** Listeners in registration order. */
	public final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	/**
	 * Registers the @SubscribeEvent methods of an object (its instance methods, searched through
	 * its class and superclasses), or of a Class (its static methods). A second register of the
	 * same object does nothing.
	 */
	public void register(Object target)
	{
		for(Listener l : listeners)
			if(l.owner == target)
				return;

		boolean isClass = target instanceof Class;
		List<Listener> found = new ArrayList<Listener>();
		for(Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass())
		{
			for(Method m : c.getDeclaredMethods())
			{
				if(!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterTypes().length != 1)
					continue;
				if(!Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but its parameter is not an Event");
				boolean isStatic = Modifier.isStatic(m.getModifiers());
				if(isStatic != isClass)
					continue;
				// An overriding method was already found in the subclass.
				boolean overridden = false;
				for(Listener l : found)
					if(l.method.getName().equals(m.getName()) && l.eventType == m.getParameterTypes()[0])
						overridden = true;
				if(overridden)
					continue;
				m.setAccessible(true);
				found.add(new Listener(target, isClass ? null : target, m));
			}
		}
		listeners.addAll(found);
	}

	/**
	 * Calls every listener whose parameter type is the event's class or one of its superclasses,
	 * in registration order. Once the event is canceled the remaining listeners are skipped.
	 * Returns whether the event ended canceled.
	 */
	public boolean post(Event event)
	{
		for(Listener l : listeners)
		{
			// Stops all delivery at the first cancel and keeps registration order; Forge orders
			// listeners by priority and still calls those marked receiveCanceled.
			if(event.isCanceled())
				break;
			if(!l.eventType.isInstance(event))
				continue;
			try
			{
				l.method.invoke(l.target, event);
			}
			catch(InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if(cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if(cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			}
			catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}

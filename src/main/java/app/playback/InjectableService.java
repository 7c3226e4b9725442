/*
 * Gives a service Hilt field injection. onCreate calls inject before super.onCreate, and inject
 * gets the generated component from a lazily created ServiceComponentManager, casts it to the
 * MusicPlayerService injector and injects this instance once.
 */
package app.playback;

import app.bridge.BaseService;

import com.music.mp3.audio.musicplayer.service.MusicPlayerService_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableService extends BaseService
        implements GeneratedComponentManagerHolder
{
	private final Object componentLock = new Object();

	private volatile ServiceComponentManager componentManager;

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	@Override
	public final ServiceComponentManager componentManager()
	{
		// Double-checked locking: the volatile field and the lock together ensure only one manager
		// is created when threads race.
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Override to tweak the creation of the ComponentManager.
	 */
	public ServiceComponentManager createComponentManager()
	{
		return new ServiceComponentManager(this);
	}

	/**
	 * Set before the injector runs, so later inject calls do nothing.
	 */
	private boolean injected = false;

	/**
	 * Injects the service if it has not yet been injected.
	 */
	public void inject()
	{
		if (!injected)
		{
			injected = true;
			((MusicPlayerService_GeneratedInjector) generatedComponent())
					.injectMusicPlayerService(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onCreate()
	{
		// Runs before super.onCreate so injected fields are populated by the time
		// BaseService.onCreate executes.
		inject();
		super.onCreate();
	}
}

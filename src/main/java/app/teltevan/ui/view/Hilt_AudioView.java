/*
 * Hilt base class for AudioView that fills AudioView.simpleCache from the singleton component's
 * cache provider during construction. The component manager is created lazily on the first c()
 * call and then reused.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.LegacyPlayerControlView;

import app.teltevan.ui.main.FragmentCImpl;

import cache.FailureListener;

import dagger.hilt.android.internal.managers.m_2;

import og.b_2;

import viewsupport.AudioViewInjector;

public abstract class Hilt_AudioView extends LegacyPlayerControlView implements b_2 {

  public boolean injected;
  public m_2 componentManager;

  public Hilt_AudioView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The flag keeps injection to a single run per instance.
    if (!injected) {
      injected = true;
      // The entry point is cast to FragmentCImpl to reach the singleton component's provider
      // directly.
      AudioViewInjector entryPoint =
              (AudioViewInjector) c();
      ((AudioView) this).simpleCache =
              (FailureListener) ((FragmentCImpl) entryPoint).singletonComponent.simpleCacheProvider.get();
    }
  }

  @Override
  public final Object c() {
    if (componentManager == null) {
      componentManager = new m_2(this);
    }
    return componentManager.c();
  }
}

/*
 * Hilt base class for VideoView, a FrameLayout, that sets VideoView.simpleCache from the singleton
 * component's cache provider during construction. c() creates the component manager on first use
 * and returns its component.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.teltevan.ui.main.FragmentCImpl;

import cache.FailureListener;

import dagger.hilt.android.internal.managers.m_2;

import og.b_2;

import viewsupport.VideoViewInjector;

public abstract class Hilt_VideoView extends FrameLayout implements b_2 {

  public boolean injected;
  public m_2 componentManager;

  public Hilt_VideoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The guard keeps the provider lookup to one run per instance.
    if (!injected) {
      injected = true;
      VideoViewInjector entryPoint =
              (VideoViewInjector) c();
      ((VideoView) this).simpleCache =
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

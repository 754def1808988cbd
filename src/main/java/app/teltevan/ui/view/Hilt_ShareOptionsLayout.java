/*
 * Hilt base class for ShareOptionsLayout that injects its BillingRepository from the singleton
 * component while the superclass constructor chain runs. Later c() calls reuse the component
 * manager that the first call creates.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import app.teltevan.core.billing.BillingRepository;
import app.teltevan.ui.main.FragmentCImpl;

import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.internal.managers.m_2;

import og.b_2;

import viewsupport.ShareOptionsLayoutInjector;

public abstract class Hilt_ShareOptionsLayout extends FlexboxLayout implements b_2 {

  public boolean injected;
  public m_2 componentManager;

  public Hilt_ShareOptionsLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Injection is guarded so that it runs once per instance.
    if (!injected) {
      injected = true;
      ShareOptionsLayoutInjector entryPoint =
          (ShareOptionsLayoutInjector) c();
      ((ShareOptionsLayout) this).billingRepository = (BillingRepository) ((FragmentCImpl) entryPoint).singletonComponent.billingRepositoryProvider.get();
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

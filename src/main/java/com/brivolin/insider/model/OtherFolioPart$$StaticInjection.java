package com.brivolin.insider.model;

import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * OtherFolioPart has no static fields to inject; Dagger's injectStatics() needs this adapter for each class
 * that ApplicationModule's staticInjections names.
 */
public final class OtherFolioPart$$StaticInjection extends StaticInjection {
    @Override public void attach(Linker linker) {
    }

    @Override public void inject() {
    }
}

package com.brivolin.insider.folioview.controller;

import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * FolioViewUtils has no static fields to inject; Dagger's injectStatics() needs this adapter for each class
 * that ApplicationModule's staticInjections names.
 */
public final class FolioViewUtils$$StaticInjection extends StaticInjection {
    @Override public void attach(Linker linker) {
    }

    @Override public void inject() {
    }
}

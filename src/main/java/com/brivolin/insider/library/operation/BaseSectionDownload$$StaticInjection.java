package com.brivolin.insider.library.operation;

import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * BaseSectionDownload has no static fields to inject; Dagger's injectStatics() needs this adapter for each class
 * that ApplicationModule's staticInjections names.
 */
public final class BaseSectionDownload$$StaticInjection extends StaticInjection {
    @Override public void attach(Linker linker) {
    }

    @Override public void inject() {
    }
}

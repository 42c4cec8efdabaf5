package com.brivolin.insider.library.operation;

import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * BaseFolioDownload has no static fields to inject; Dagger's injectStatics() needs this adapter for each class
 * that ApplicationModule's staticInjections names.
 */
public final class BaseFolioDownload$$StaticInjection extends StaticInjection {
    @Override public void attach(Linker linker) {
    }

    @Override public void inject() {
    }
}

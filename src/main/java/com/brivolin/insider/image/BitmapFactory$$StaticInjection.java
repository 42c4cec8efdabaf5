package com.brivolin.insider.image;

import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * BitmapFactory has no static fields to inject; Dagger's injectStatics() needs this adapter for each class
 * that ApplicationModule's staticInjections names.
 */
public final class BitmapFactory$$StaticInjection extends StaticInjection {
    @Override public void attach(Linker linker) {
    }

    @Override public void inject() {
    }
}

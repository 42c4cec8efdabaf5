// Stand-in for the outside ARApp's static-injection adapter (see ARApp.java).
package com.adobe.reader;

import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * ARApp has no static fields to inject; Dagger's injectStatics() needs this adapter for each class
 * that ApplicationModule's staticInjections names.
 */
public final class ARApp$$StaticInjection extends StaticInjection {
    @Override public void attach(Linker linker) {
    }

    @Override public void inject() {
    }
}

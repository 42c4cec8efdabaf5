/*
 * Injects the four service fields of CoverGridView from Dagger's graph. attach obtains a binding
 * for each field from the Linker, getDependencies lists them as injection-time dependencies, and
 * injectMembers assigns each binding's current value to the view's package-visible field. The null
 * provide key means the graph never constructs a CoverGridView; the view injects itself through
 * the application graph in its constructor.
 */
package com.brivolin.insider.library;

import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.utils.AssetUtils;
import com.brivolin.insider.utils.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CoverGridView$$InjectAdapter extends Binding<CoverGridView> implements MembersInjector<CoverGridView>
{
   private Binding<AssetUtils> _assetUtils;
   private Binding<DeviceUtils> _deviceUtils;
   private Binding<LibraryModel> _libraryModel;
   private Binding<SettingsService> _settingsService;

   public CoverGridView$$InjectAdapter()
   {
      super(null, "members/com.brivolin.insider.library.CoverGridView", false, CoverGridView.class);
   }

   @Override
   public void attach( final Linker linker )
   {
      _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.brivolin.insider.utils.DeviceUtils", CoverGridView.class);
      _settingsService = (Binding<SettingsService>) linker.requestBinding("com.brivolin.insider.configuration.SettingsService", CoverGridView.class);
      _libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.brivolin.insider.library.model.LibraryModel", CoverGridView.class);
      _assetUtils = (Binding<AssetUtils>) linker.requestBinding("com.brivolin.insider.utils.AssetUtils", CoverGridView.class);
   }

   @Override
   public void getDependencies( final Set<Binding<?>> bindings, final Set<Binding<?>> injectionBindings )
   {
      injectionBindings.add(_deviceUtils);
      injectionBindings.add(_settingsService);
      injectionBindings.add(_libraryModel);
      injectionBindings.add(_assetUtils);
   }

   @Override
   public void injectMembers( final CoverGridView object )
   {
      // Each get call relies on the binding stored by attach; before attach runs, these fields are
      // null.
      object._deviceUtils = _deviceUtils.get();
      object._settingsService = _settingsService.get();
      object._libraryModel = _libraryModel.get();
      object._assetUtils = _assetUtils.get();
   }

}

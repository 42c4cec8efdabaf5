/*
 * Lets Dagger both build and inject SettingsApi. get constructs it from the resolved
 * PreferencesService and TrackerService bindings and then calls injectMembers. injectMembers only
 * delegates to the JsApiService members binding, because SettingsApi declares no injected fields;
 * attach must already have run so that those bindings exist.
 */
package com.brivolin.insider.jsapi;

import com.brivolin.insider.analytics.TrackerService;
import com.brivolin.insider.utils.PreferencesService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingsApi$$InjectAdapter extends Binding<SettingsApi> implements Provider<SettingsApi>,
      MembersInjector<SettingsApi>
{
   private Binding<PreferencesService> preferenceService;
   private Binding<TrackerService> trackerService;
   private Binding<JsApiService> supertype;

   public SettingsApi$$InjectAdapter()
   {
      // A non-null provide key, unlike a members-only adapter, lets the graph request new
      // SettingsApi instances from get.
      super("com.brivolin.insider.jsapi.SettingsApi", "members/com.brivolin.insider.jsapi.SettingsApi", false, SettingsApi.class);
   }

   @Override
   public void attach( final Linker linker )
   {
      preferenceService = (Binding<PreferencesService>) linker.requestBinding("com.brivolin.insider.utils.PreferencesService", SettingsApi.class);
      trackerService = (Binding<TrackerService>) linker.requestBinding("com.brivolin.insider.analytics.TrackerService", SettingsApi.class);
      supertype = (Binding<JsApiService>) linker.requestBinding("members/com.brivolin.insider.jsapi.JsApiService", SettingsApi.class, false, true);
   }

   @Override
   public void getDependencies( final Set<Binding<?>> bindings, final Set<Binding<?>> injectionBindings )
   {
      // Constructor arguments go into bindings because get needs them to create the object; the
      // supertype is only used afterwards, so it is an injection binding.
      bindings.add(preferenceService);
      bindings.add(trackerService);
      injectionBindings.add(supertype);
   }

   @Override
   public SettingsApi get()
   {
      SettingsApi result = new SettingsApi(preferenceService.get(), trackerService.get());
      injectMembers(result);
      return result;
   }

   @Override
   public void injectMembers( final SettingsApi object )
   {
      supertype.injectMembers(object);
   }

}

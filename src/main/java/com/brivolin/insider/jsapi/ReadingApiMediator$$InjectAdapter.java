/*
 * Performs member injection for ReadingApiMediator through Dagger's runtime graph. attach asks the
 * Linker for one binding per injected API field plus the members binding of JsApiMediator, and
 * getDependencies reports all of them as injection-time dependencies. injectMembers then copies
 * each binding's value into the matching field before letting the supertype binding fill the
 * inherited ones. attach has to run first, since the other two methods read the bindings it
 * stores.
 */
package com.brivolin.insider.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ReadingApiMediator$$InjectAdapter extends Binding<ReadingApiMediator> implements
      MembersInjector<ReadingApiMediator>
{
   private Binding<AnalyticsApi> _analyticsApi;
   private Binding<ConfigurationApi> _configurationApi;
   private Binding<DeviceApi> _deviceApi;
   private Binding<DialogApi> _dialogApi;
   private Binding<FolioDataApi> _folioDataApi;
   private Binding<ReadingApi> _readingApi;
   private Binding<TransactionApi> _transactionApi;
   private Binding<JsApiMediator> supertype;

   public ReadingApiMediator$$InjectAdapter()
   {
      // The provide key is null, so this binding can only fill an existing ReadingApiMediator and
      // never constructs one; false marks it as not a singleton.
      super(null, "members/com.brivolin.insider.jsapi.ReadingApiMediator", false, ReadingApiMediator.class);
   }

   @Override
   public void attach( final Linker linker )
   {
      _transactionApi = (Binding<TransactionApi>) linker.requestBinding("com.brivolin.insider.jsapi.TransactionApi", ReadingApiMediator.class);
      _dialogApi = (Binding<DialogApi>) linker.requestBinding("com.brivolin.insider.jsapi.DialogApi", ReadingApiMediator.class);
      _deviceApi = (Binding<DeviceApi>) linker.requestBinding("com.brivolin.insider.jsapi.DeviceApi", ReadingApiMediator.class);
      _configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("com.brivolin.insider.jsapi.ConfigurationApi", ReadingApiMediator.class);
      _analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("com.brivolin.insider.jsapi.AnalyticsApi", ReadingApiMediator.class);
      _readingApi = (Binding<ReadingApi>) linker.requestBinding("com.brivolin.insider.jsapi.ReadingApi", ReadingApiMediator.class);
      _folioDataApi = (Binding<FolioDataApi>) linker.requestBinding("com.brivolin.insider.jsapi.FolioDataApi", ReadingApiMediator.class);
      // mustHaveInjections is false here, so JsApiMediator is not required to declare injected
      // members of its own.
      supertype = (Binding<JsApiMediator>) linker.requestBinding("members/com.brivolin.insider.jsapi.JsApiMediator", ReadingApiMediator.class, false, true);
   }

   @Override
   public void getDependencies( final Set<Binding<?>> bindings, final Set<Binding<?>> injectionBindings )
   {
      // Every binding goes into injectionBindings and none into bindings, because nothing is
      // needed to construct the object, only to fill its fields.
      injectionBindings.add(_transactionApi);
      injectionBindings.add(_dialogApi);
      injectionBindings.add(_deviceApi);
      injectionBindings.add(_configurationApi);
      injectionBindings.add(_analyticsApi);
      injectionBindings.add(_readingApi);
      injectionBindings.add(_folioDataApi);
      injectionBindings.add(supertype);
   }

   @Override
   public void injectMembers( final ReadingApiMediator object )
   {
      object._transactionApi = _transactionApi.get();
      object._dialogApi = _dialogApi.get();
      object._deviceApi = _deviceApi.get();
      object._configurationApi = _configurationApi.get();
      object._analyticsApi = _analyticsApi.get();
      object._readingApi = _readingApi.get();
      object._folioDataApi = _folioDataApi.get();
      supertype.injectMembers(object);
   }

}

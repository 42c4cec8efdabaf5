/*
 * Supplies SignOut instances to the dependency injector and fills their injected fields. attach
 * looks up one binding per dependency by its string key, plus a members binding for the Operation
 * supertype. getDependencies reports all seven bindings as members-injection dependencies. get
 * builds a new SignOut and hands it to injectMembers, which copies each binding's value into the
 * matching field and then lets the supertype binding fill Operation's own fields. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.brivolin.insider.library.operation;

import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.entitlement.EntitlementService;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.persistence.PersistenceManager;
import com.brivolin.insider.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-based implementation of SignOut.
 */
public final class SignOut$$InjectAdapter extends Binding<SignOut>
    implements Provider<SignOut>, MembersInjector<SignOut> {
  /**
   * Each binding field is filled by attach and read by injectMembers on every injection.
   */
  private Binding<AuthenticationProvider> _authenticationProvider;
  private Binding<EntitlementService> _entitlementService;
  private Binding<LibraryModel> _libraryModel;
  private Binding<NetworkUtils> _networkUtils;
  private Binding<PersistenceManager> _persistenceManager;
  private Binding<SettingsService> _settingsService;
  private Binding<Operation> supertype;

  /**
   * The arguments are the provide key, the members key, false for a non-singleton binding so each
   * get builds a new SignOut, and SignOut.class as the requester named in linking errors.
   */
  public SignOut$$InjectAdapter() {
    super("com.brivolin.insider.library.operation.SignOut", "members/com.brivolin.insider.library.operation.SignOut", false, SignOut.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    _authenticationProvider = (Binding<AuthenticationProvider>) linker.requestBinding("com.brivolin.insider.auth.AuthenticationProvider", SignOut.class);
    _entitlementService = (Binding<EntitlementService>) linker.requestBinding("com.brivolin.insider.entitlement.EntitlementService", SignOut.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.brivolin.insider.library.model.LibraryModel", SignOut.class);
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.brivolin.insider.utils.NetworkUtils", SignOut.class);
    _persistenceManager = (Binding<PersistenceManager>) linker.requestBinding("com.brivolin.insider.persistence.PersistenceManager", SignOut.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("com.brivolin.insider.configuration.SettingsService", SignOut.class);
    // The members/ prefix asks for Operation's field injector rather than a provider of Operation,
    // and the two flags let that lookup succeed even when Operation declares no injected members.
    supertype = (Binding<Operation>) linker.requestBinding("members/com.brivolin.insider.library.operation.Operation", SignOut.class, false, true);
  }

  /**
   * Used internally to collect dependencies.  Keys for all dependencies should be
   * added to the {@code get} or {@code injectMembers} set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members set because SignOut is built with a no-argument constructor
    // and receives every dependency through fields.
    injectMembersBindings.add(_authenticationProvider);
    injectMembersBindings.add(_entitlementService);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_persistenceManager);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public SignOut get() {
    // The constructor is protected, so this adapter can call it only because it sits in the same
    // package.
    SignOut result = new SignOut();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(SignOut object) {
    // Each get() call asks the linked binding for a value at injection time, so scoping is decided
    // by each dependency's own binding.
    object._authenticationProvider = _authenticationProvider.get();
    object._entitlementService = _entitlementService.get();
    object._libraryModel = _libraryModel.get();
    object._networkUtils = _networkUtils.get();
    object._persistenceManager = _persistenceManager.get();
    object._settingsService = _settingsService.get();
    // The subclass fields are set first, then the supertype binding fills any fields Operation
    // declares, so a SignOut is fully injected at both levels.
    supertype.injectMembers(object);
  }

}

/*
 * Dagger binding that constructs and member-injects ReadingApi. attach resolves the FolioViewModel
 * binding and the FolioApiService members binding. get calls the constructor with the
 * FolioViewModel instance and then injectMembers, which only delegates to the superclass binding.
 */
package com.brivolin.insider.jsapi;

import com.brivolin.insider.folioview.model.FolioViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ReadingApi$$InjectAdapter extends Binding<ReadingApi>
    implements MembersInjector<ReadingApi>, Provider<ReadingApi>
{
    private Binding<FolioViewModel>     folioViewModel;
    private Binding<FolioApiService>    supertype;

    public ReadingApi$$InjectAdapter()
    {
        // The true flag marks the binding as singleton, in line with ReadingApi's @Singleton.
        super("com.brivolin.insider.jsapi.ReadingApi", "members/com.brivolin.insider.jsapi.ReadingApi", true, ReadingApi.class);
    }

    @Override public void attach(Linker linker)
    {
        folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("com.brivolin.insider.folioview.model.FolioViewModel", ReadingApi.class);
        supertype = (Binding<FolioApiService>) linker.requestBinding("members/com.brivolin.insider.jsapi.FolioApiService", ReadingApi.class, false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // The constructor argument is a get dependency, while the superclass is a
        // members-injection dependency.
        getBindings.add(folioViewModel);
        injectMembersBindings.add(supertype);
    }

    @Override public ReadingApi get()
    {
        ReadingApi result = new ReadingApi(folioViewModel.get());
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(ReadingApi object)
    {
        supertype.injectMembers(object);
    }
}

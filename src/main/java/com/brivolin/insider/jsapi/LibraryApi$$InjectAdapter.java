/*
 * Dagger binding that both constructs and member-injects LibraryApi. attach resolves the
 * LibraryModel binding and the FolioApiService members binding. get builds a LibraryApi from the
 * LibraryModel instance and then calls injectMembers, which hands the object to the superclass
 * binding so that fields declared in FolioApiService are filled. LibraryApi declares no injected
 * fields of its own, so no direct assignments appear.
 */
package com.brivolin.insider.jsapi;

import com.brivolin.insider.library.model.LibraryModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LibraryApi$$InjectAdapter extends Binding<LibraryApi>
    implements MembersInjector<LibraryApi>, Provider<LibraryApi>
{
    private Binding<LibraryModel>          libraryModel;
    private Binding<FolioApiService>   supertype;

    public LibraryApi$$InjectAdapter()
    {
        // The true flag marks the binding as singleton, matching LibraryApi's @Singleton
        // annotation.
        super("com.brivolin.insider.jsapi.LibraryApi", "members/com.brivolin.insider.jsapi.LibraryApi", true, LibraryApi.class);
    }

    @Override public void attach(Linker linker)
    {
        libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.brivolin.insider.library.model.LibraryModel", LibraryApi.class);
        supertype = (Binding<FolioApiService>) linker.requestBinding("members/com.brivolin.insider.jsapi.FolioApiService", LibraryApi.class, false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        getBindings.add(libraryModel);
        injectMembersBindings.add(supertype);
    }

    @Override public LibraryApi get()
    {
        LibraryApi result = new LibraryApi(libraryModel.get());
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(LibraryApi object)
    {
        supertype.injectMembers(object);
    }
}

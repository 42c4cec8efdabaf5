/*
 * Loads every stored folio once, in the constructor, into a signaling map keyed by folio id, and
 * keeps a signed-in flag beside it. Other classes listen to the map's add and remove signals to
 * follow changes to the folio set. Changing the flag dispatches the changed signal with one
 * property change named isSignedIn. The PersistenceManager given to the constructor is kept so
 * persist can write the map's folios back.
 */
package com.brivolin.insider.library.model;

import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.PropertyChange;
import com.brivolin.insider.persistence.PersistenceManager;
import com.brivolin.insider.signal.Signal;
import com.brivolin.insider.signal.collection.SignalingHashMap;
import com.brivolin.insider.signal.collection.SignalingMap;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library's folios by id, filled from storage, and whether the library is signed in.
 */
@Singleton
public class LibraryModel
{
   private final SignalingMap<String, Folio> _folios = new SignalingHashMap<String, Folio>();
   private final Signal<List<PropertyChange<LibraryModel>>> _changedSignal = new Signal<List<PropertyChange<LibraryModel>>>();
   private final PersistenceManager _persistenceManager;
   private volatile boolean _isSignedIn = false;

   @Inject
   public LibraryModel( final PersistenceManager persistenceManager ) throws SQLException
   {
      _persistenceManager = persistenceManager;
      // Each folio goes in through put, so the add signal fires here. No handler can be attached
      // yet, because the map was created with this object. A later folio with an id already loaded
      // replaces the earlier one.
      for ( final Folio folio : persistenceManager.loadFolios() )
      {
         _folios.put(folio.getId(), folio);
      }
   }

   public SignalingMap<String, Folio> getFolios()
   {
      return _folios;
   }

   public Signal<List<PropertyChange<LibraryModel>>> getChangedSignal()
   {
      return _changedSignal;
   }

   public boolean isSignedIn()
   {
      return _isSignedIn;
   }

   public void setSignedIn( final boolean isSignedIn )
   {
      // Dispatches only on a real change, so setting the same value twice sends one signal at
      // most.
      if ( _isSignedIn != isSignedIn )
      {
         _isSignedIn = isSignedIn;
         _changedSignal.dispatch(Collections.singletonList(new PropertyChange<LibraryModel>(this, "isSignedIn")));
      }
   }

   public void persist() throws SQLException
   {
      // Creates rows for new ids and updates existing ones. Folios taken out of the map are not
      // deleted from storage by this call.
      _persistenceManager.persistFolios(_folios.values());
   }

   /**
    * The key argument plays no part here. Each folio is removed by its id, and each id that was
    * present fires the map's remove signal once; an absent id is skipped.
    */
   public void removeFolios( final Object key, final Collection<Folio> folios )
   {
      for ( final Folio folio : folios )
      {
         _folios.remove(folio.getId());
      }
   }
}

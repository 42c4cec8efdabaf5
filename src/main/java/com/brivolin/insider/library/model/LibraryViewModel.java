/*
 * Keeps a list of LibraryModel's folios sorted by id for display. It rebuilds the list whenever
 * the folio map signals an add or a remove, then dispatches its own changed signal with a null
 * message. Each rebuild copies the map's values into a new list, so a list already handed out
 * stays as it was while the field moves on to the new one.
 */
package com.brivolin.insider.library.model;

import com.brivolin.insider.model.Folio;
import com.brivolin.insider.signal.Signal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library's folios as the library screen shows them, ordered by id.
 */
@Singleton
public class LibraryViewModel
{
   private final LibraryModel _libraryModel;
   private final Signal<Void> _changedSignal = new Signal<Void>();
   /**
    * Replaced whole on each rebuild and never edited in place; volatile so readers on other
    * threads see the latest list.
    */
   private volatile List<Folio> _displayableFolios;

   @Inject
   public LibraryViewModel( final LibraryModel libraryModel )
   {
      _libraryModel = libraryModel;
      _displayableFolios = sortedFolios();

      // One handler serves both signals; it ignores the folios in the message and re-sorts the
      // whole map.
      final Signal.Handler<List<Folio>> libraryChangedHandler = new Signal.Handler<List<Folio>>()
      {
         @Override
         public void onDispatch( final List<Folio> folios )
         {
            updateDisplayableFolios();
         }
      };
      // A put that replaces the value under an existing id fires no add signal, so it does not
      // trigger a rebuild.
      libraryModel.getFolios().getAddSignal().add(libraryChangedHandler);
      libraryModel.getFolios().getRemoveSignal().add(libraryChangedHandler);
   }

   public List<Folio> getDisplayableFolios()
   {
      return _displayableFolios;
   }

   public Signal<Void> getChangedSignal()
   {
      return _changedSignal;
   }

   public void updateDisplayableFolios()
   {
      _displayableFolios = sortedFolios();
      _changedSignal.dispatch(null);
   }

   private List<Folio> sortedFolios()
   {
      final List<Folio> folios = new ArrayList<Folio>(_libraryModel.getFolios().values());
      Collections.sort(folios, new Comparator<Folio>()
      {
         @Override
         public int compare( final Folio first, final Folio second )
         {
            // Plain String order, so for example "a10" sorts before "a9"; a folio whose id is null
            // makes this comparison throw.
            return first.getId().compareTo(second.getId());
         }
      });
      return folios;
   }
}

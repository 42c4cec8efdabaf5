/*
 * Loads the preferences from R.xml.settings and wires the entry whose key is the key_sign_out
 * string to start a SignOut operation. The operation is taken from the application's object graph
 * on each click.
 */
package com.brivolin.insider.library.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.brivolin.insider.MainApplication;
import com.brivolin.insider.R;
import com.brivolin.insider.library.operation.SignOut;

/**
 * The analytics preference and the "Sign out" entry.
 */
public class SettingsFragment extends PreferenceFragment
{
   @Override
   public void onCreate( final Bundle savedInstanceState )
   {
      super.onCreate(savedInstanceState);
      addPreferencesFromResource(R.xml.settings);

      findPreference(getString(R.string.key_sign_out)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
      {
         @Override
         public boolean onPreferenceClick( final Preference preference )
         {
            // postConstruct is called and then start, in that order, on the instance taken from
            // the graph.
            final SignOut signOut = MainApplication.getApplication().getApplicationGraph().get(SignOut.class);
            signOut.postConstruct();
            signOut.start();
            // Returning true marks the click as handled.
            return true;
         }
      });
   }
}

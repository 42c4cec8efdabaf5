/*
 * Hosts SettingsFragment as the activity's entire content view.
 */
package com.brivolin.insider.library.settings;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the settings screen.
 */
public class SettingsActivity extends Activity
{
   @Override
   protected void onCreate( final Bundle savedInstanceState )
   {
      super.onCreate(savedInstanceState);
      // Adds the fragment only on first creation; after a restore the fragment manager brings it
      // back, and adding another would replace that instance.
      if ( savedInstanceState == null )
      {
         getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
      }
   }
}

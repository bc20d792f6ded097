/*
 * Activity that, on creation, loads a PluginBase class by name through reflection and builds it
 * with its Activity constructor, printing any exception to standard output instead of failing.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.i0_2;

import java.lang.reflect.Constructor;

import androidx.appcompat.app.AppCompatActivity;
import app.plugin.PluginBase;

/**
 * Host activity that instantiates a plugin class by reflection.
 */
public class PluginHostActivity extends AppCompatActivity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      i0_2 args = new i0_2(this);
      try {
         String className = (String) args.o;
         // getConstructor needs a public constructor taking exactly an Activity; otherwise
         // NoSuchMethodException falls to the catch below.
         Constructor<?> ctor = Class.forName(className).getConstructor(Activity.class);
         ((PluginBase)ctor.newInstance((Activity) args.q)).getClass();
         throw null;
      }
      catch (Exception e) {
         System.out.println("Acme: ERROR! " + e.toString());
      }
   }

   /**
    * Returns true for every item, so all menu selections count as handled; only home finishes the
    * activity.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      super.onOptionsItemSelected(item);
      if (item.getItemId() == android.R.id.home) {
         finish();
      }
      return true;
   }
}

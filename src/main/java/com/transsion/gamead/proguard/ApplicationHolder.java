/*
 * Finds the process's Application without needing a Context and caches it behind a soft reference.
 * The cached value is looked up again whenever the reference has been cleared or never held an
 * application.
 */
package com.transsion.gamead.proguard;

import android.app.Application;

import java.lang.ref.SoftReference;

public final class ApplicationHolder {
   public SoftReference<Application> appRef = null;

   // Looks the application up through hidden framework classes by reflection.
   public final Application getApplication() {
      // A missing cache and an empty reference both trigger a fresh lookup, so a lookup that found
      // nothing is tried again on the next call.
      if (this.appRef == null || this.appRef.get() == null) {
         Application current = null;

         try {
            current = (Application)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
         } catch (Throwable e) {
            e.printStackTrace();
            current = null;
         }

         Application application = current;
         // The second lookup runs only when the first one threw or returned null.
         if (current == null) {
            try {
               application = (Application)Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
            } catch (Throwable e) {
               e.printStackTrace();
               application = current;
            }
         }

         // A null result is wrapped as well, so in that case the method returns null.
         this.appRef = new SoftReference<>(application);
      }

      return this.appRef.get();
   }
}

/*
 * Deferred action that stores a target, a payload and an int argument, and when run picks what to
 * do with them by task. The constructors fill the same four slots: the two generic four-argument
 * ones differ only in whether arg1 or payload comes second, while the list and intent ones fix
 * task to 7 and 8. run() casts target and payload to the types its case expects, so a task that
 * does not match the stored objects fails with ClassCastException only when run.
 */
package app.resultreceiver;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.activity.result.f_2;
import androidx.activity.result.h_2;
import androidx.emoji2.text.j_2;
import androidx.work.impl.foreground.SystemForegroundService;

import callbacks.CallbackDispatcher;
import callbacks.CallbackRecord;

import checks.Checks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.j0_2;

import futures.FutureCollector;

import holders.Holder;

import intents.IntentHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import permissions.PermissionResultCallback;

public final class TaskRunnable implements Runnable {
   public final Object payload;
   /**
    * Not final, unlike the other fields; any value other than 0 to 9 falls to the default case in
    * run().
    */
   public int task;
   public final Object target;
   public final int arg1;

   public TaskRunnable(Object target, int arg1, Object payload, int task) {
      this.task = task;
      this.target = target;
      this.arg1 = arg1;
      this.payload = payload;
   }

   public TaskRunnable(ArrayList callbacks, int state) {
      this(callbacks, state, (Throwable)null);
   }

   public TaskRunnable(List initCallbacks, int state, Throwable failureCause) {
      task = 7;
      Checks.checkNotNull(initCallbacks, "initCallbacks cannot be null");
      // The callbacks are copied, so later changes to the caller's list do not change what run()
      // notifies; a null list fails the check before the copy.
      payload = new ArrayList(initCallbacks);
      arg1 = state;
      target = failureCause;
   }

   public TaskRunnable(Object handler, Intent intent, int startId) {
      task = 8;
      payload = handler;
      target = intent;
      arg1 = startId;
   }

   public TaskRunnable(Object target, Object payload, int arg1, int task) {
      this.task = task;
      this.target = target;
      this.payload = payload;
      this.arg1 = arg1;
   }

   public TaskRunnable(j_2 callback, int state) {
      this(singleCallbackList(callback), state, (Throwable)null);
   }

   private static List singleCallbackList(j_2 callback) {
      Checks.checkNotNull(callback, "initCallback cannot be null");
      return Arrays.asList(new j_2[] {callback});
   }

   @Override
   public final void run() {
      switch(this.task) {
      case 0:
         ((ResultReceiver)this.target).a(this.arg1, (Bundle)this.payload);
         return;
      case 1: {
         h_2 registry = (androidx.activity.h_2)this.target;
         Object result = ((android.support.v4.media.session.h_2)this.payload).a0();
         // arg1 is looked up in a_2; with no key mapped to it, nothing is stored or delivered.
         String key = (String)registry.a_2.get(this.arg1);
         if (key != null) {
            f_2 entry = (f_2)registry.e.get(key);
            if (entry != null) {
               androidx.activity.result.a callback = entry.a;
               if (callback != null) {
                  // The callback fires only if the key was still in d, so a second run for the
                  // same key finds it already removed and delivers nothing.
                  if (registry.d.remove(key)) {
                     callback.c(result);
                  }
                  return;
               }
            }

            // With no entry or no callback, the result is kept in f under the key and the key is
            // taken out of g.
            registry.g.remove(key);
            registry.f.put(key, result);
         }

         return;
      }
      case 2: {
         androidx.activity.h_2 registry = (androidx.activity.h_2)this.target;
         IntentSender.SendIntentException exception = (IntentSender.SendIntentException)this.payload;
         // The SendIntentException is not thrown; it is attached as an extra to a new intent and
         // passed to a along with arg1 and 0.
         registry.a(this.arg1, 0, (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
         return;
      }
      case 3: {
         android.support.v4.media.session.h_2 session = ((CallbackDispatcher)this.target).session;
         Bundle bundle = (Bundle)this.payload;
         // A RemoteException is caught and ignored, so a failing remote call ends this task
         // without effect.
         try {
            ((CallbackRecord)session.b).remote.H(this.arg1, bundle);
         } catch (RemoteException e) {
         }
         return;
      }
      case 4: {
         FutureCollector collector = (FutureCollector)this.target;
         Future future = (j0_2)this.payload;
         AtomicInteger remaining = collector.remaining;
         ArrayList values = collector.values;
         boolean done = collector.isDone();
         boolean allMustSucceed = collector.allMustSucceed;
         // A slot is filled only while the collector is still open and values still exists; arg1
         // is this future's index in values.
         if (!done && values != null) {
            try {
               Checks.checkState("Tried to set value from future which is not done", future.isDone());
               values.set(this.arg1, kotlin.io.a.Y(future));
            } catch (CancellationException e) {
               // Cancellation, execution failures and runtime exceptions fail the whole collector
               // only when allMustSucceed; otherwise the slot keeps its earlier value. An Error
               // fails it either way.
               if (allMustSucceed) {
                  collector.cancel(false);
               }
            } catch (ExecutionException e) {
               if (allMustSucceed) {
                  collector.completer.d(e.getCause());
               }
            } catch (RuntimeException e) {
               if (allMustSucceed) {
                  collector.completer.d(e);
               }
            } catch (Error e) {
               collector.completer.d(e);
            } finally {
               // The last finished future completes the combined result.
               int left = remaining.decrementAndGet();
               Checks.checkState("Less than 0 remaining futures", left >= 0);
               // Example: with remaining at 3, the third run reaches 0 and passes a copy of values
               // to completer.b, so later writes cannot change the delivered list; if values was
               // cleared, the collector must already be done.
               if (left == 0) {
                  ArrayList current = collector.values;
                  if (current != null) {
                     collector.completer.b(new ArrayList(current));
                  } else {
                     Checks.checkState((String)null, collector.isDone());
                  }
               }
            }
         } else {
            // This branch does not decrement remaining; reaching it with the collector done or
            // values gone is allowed only when allMustSucceed.
            Checks.checkState("Future was done before all dependencies completed", allMustSucceed);
         }
         return;
      }
      case 5: {
         String[] permissions = (String[])this.payload;
         // grantResults lines up index by index with permissions, each entry being
         // PERMISSION_GRANTED or PERMISSION_DENIED as checked now for this package, not a result
         // of asking the user.
         int[] grantResults = new int[permissions.length];
         Context context = (Activity)this.target;
         PackageManager packageManager = context.getPackageManager();
         String packageName = context.getPackageName();
         int length = permissions.length;

         for(int i = 0; i < length; ++i) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
         }

         ((PermissionResultCallback)context).onRequestPermissionsResult(this.arg1, permissions, grantResults);
         return;
      }
      case 6: {
         com.google.firebase.crashlytics.internal.common.f_2 value = (com.google.firebase.crashlytics.internal.common.f_2)((Holder)this.payload).value;
         // An empty holder makes this task do nothing.
         if (value != null) {
            value.l0(this.arg1);
         }
         return;
      }
      case 7: {
         List callbacks = (List)this.payload;
         int size = callbacks.size();
         // arg1 equal to 1 calls b on every callback; any other state, including 0, calls a.
         if(this.arg1 != 1) {
            for(int i = 0; i < size; ++i) {
               ((j_2)callbacks.get(i)).a();
            }
         } else {
            for(int i = 0; i < size; ++i) {
               ((j_2)callbacks.get(i)).b();
            }
         }

         return;
      }
      case 8:
         ((IntentHandler)this.payload).handle((Intent)this.target, this.arg1);
         return;
      case 9:
         ((SystemForegroundService)this.target).e.notify(this.arg1, (Notification)this.payload);
         return;
      default: {
         BottomSheetBehavior behavior = (BottomSheetBehavior)this.target;
         View view = (View)this.payload;
         behavior.N(view, this.arg1, false);
         return;
      }
      }
   }
}

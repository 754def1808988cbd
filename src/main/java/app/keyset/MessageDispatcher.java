/*
 * Serves as a general adapter whose two untyped fields, target and source, change meaning with the
 * constructor used. Each interface method casts those fields to the type it expects, so calling a
 * method on an instance built for another role fails with a ClassCastException. Among the methods,
 * only visit branches on kind. The keyset constructor keeps a shared-preferences editor and a
 * keyset name. Other instances route analytics events, complete a TaskCompletionSource, walk a
 * tree, or chain a settings task.
 */
package app.keyset;

import analytics.AnalyticsEventReceiver;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.o_2;
import com.google.firebase.database.core.f_2;
import com.google.firebase.database.core.i_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.k_2;

import ads.adapter.MultiHandler;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import tree.NodeTree;
import tree.TreeVisitor;

public final class MessageDispatcher implements SuccessContinuation, TreeVisitor,
      com.google.firebase.database.connection.e_2, com.google.firebase.remoteconfig.c_2, k_2 {
   /**
    * The constructor uses value 3 to create counters; in visit, value 5 selects counting and every
    * other value selects list collection.
    */
   public final int kind;
   public Object target;
   public Object source;

   public MessageDispatcher(int kind) {
      this.kind = kind;
      // Only kind 3 gets the two AtomicInteger counters; every other kind leaves both fields null.
      if (kind != 3) {
         return;
      }
      this.target = new AtomicInteger();
      this.source = new AtomicInteger();
   }

   public MessageDispatcher(Context context, String keysetName, String prefFileName) {
      this.kind = 0;
      // The name is checked before the context is touched, so a null name fails without opening
      // any preferences.
      if (keysetName == null) {
         throw new IllegalArgumentException("keysetName cannot be null");
      } else {
         this.source = keysetName;
         context = context.getApplicationContext();
         if (prefFileName == null) {
            // A null file name selects the default shared preferences; otherwise mode 0 (private)
            // is used. Only the editor is kept, and nothing is committed here.
            this.target = PreferenceManager.getDefaultSharedPreferences(context).edit();
         } else {
            this.target = context.getSharedPreferences(prefFileName, 0).edit();
         }

      }
   }

   public MessageDispatcher(f_2 databaseContext) {
      this.kind = 8;
      this.target = databaseContext.b;
      this.source = databaseContext.d("EventRaiser");
   }

   /**
    * Takes target first; the constructor further down takes source before target, so argument
    * order matters.
    */
   public MessageDispatcher(Object target, Object source, int kind) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }

   /**
    * Events without a "name" are dropped. Missing params become an empty Bundle. If "_o" equals
    * "clx" the event goes to target, otherwise to source; for example, params {_o: "clx"} lead to
    * target.onEvent(params, name). A null receiver drops the event.
    */
   public final void logAnalyticsMessage(int id, Bundle bundle) {
      String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
      String name = bundle.getString("name");
      if (name != null) {
         Bundle params;
         if ((params = bundle.getBundle("params")) == null) {
            params = new Bundle();
         }
         AnalyticsEventReceiver receiver;
         if ("clx".equals(params.getString("_o"))) {
            receiver = (AnalyticsEventReceiver) this.target;
         } else {
            receiver = (AnalyticsEventReceiver) this.source;
         }
         if (receiver != null) {
            receiver.onEvent(params, name);
         }
      }

   }

   /**
    * This and e each settle the same TaskCompletionSource; settling it a second time makes
    * TaskCompletionSource throw IllegalStateException.
    */
   @Override
   public final void d(String str) {
      ((TaskCompletionSource) this.target).setResult(str);
   }

   @Override
   public final void e(String str) {
      ((TaskCompletionSource) this.target).setException(new Exception(str));
   }

   /**
    * Never returns: it always throws, with source as the message.
    */
   @Override
   public final Object f() {
      throw new JsonIOException((String) this.source);
   }

   public MessageDispatcher(int kind, Object source, Object target) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }

   /**
    * Default kinds append o to the list held in target and return null. Kind 5 treats o2 as a
    * running Integer count, which must not be null, and adds 1 when path is absent from the
    * NodeTree in target: a count of 3 with an absent path gives 4, with a present path 3.
    */
   @Override
   public final Object visit(final i_2 path, final Object o, final Object o2) {
      switch (this.kind) {
         default: {
            ((ArrayList) this.target).add(o);
            return null;
         }
         case 5: {
            Integer value = (Integer) o2;
            NodeTree nodes;
            nodes = (NodeTree) this.target;
            int n = 0;
            if (nodes.lookup(path) == null) {
               n = 1;
            }
            return value + n;
         }
      }
   }

   @Override
   public final Task then(final Object o) {
      final com.google.firebase.crashlytics.internal.settings.a settings =
              (com.google.firebase.crashlytics.internal.settings.a) o;
      // A null settings value ends the chain with a task already completed with null.
      if (settings == null) {
         final Task succeed = Tasks.forResult((Object) null);
         return succeed;
      }
      androidx.camera.core.impl.utils.executor.c_2 holder =
              (androidx.camera.core.impl.utils.executor.c_2) this.source;
      o_2.b((o_2) ((MultiHandler) holder.c).tail);
      ((o_2) ((MultiHandler) holder.c).tail).m.D(null, (Executor) this.target);
      ((o_2) ((MultiHandler) holder.c).tail).q.trySetResult((Object) null);
      // trySetResult above does not throw if q was already completed; the returned task is always
      // already resolved with null.
      return Tasks.forResult((Object) null);
   }

}

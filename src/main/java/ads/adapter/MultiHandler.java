/*
 * Packs many unrelated handler roles into one class with two untyped fields, head and tail. Each
 * field holds whatever the chosen constructor stored, and each method casts it back to the type it
 * expects. The roles include a blocking linked queue of nodes, a lock-file holder, a key-parameter
 * builder, registries of primitive constructors and wrappers, a cached Play services availability
 * check, binder messenger wrapping, and callbacks for a web socket, token providers, tasks and
 * JSON errors. A method works only on an instance built by the constructor that set up its fields.
 * Otherwise its casts throw ClassCastException.
 */
package ads.adapter;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseIntArray;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.measurement.internal.b7_2;
import com.google.android.gms.measurement.internal.d4_2;
import com.google.android.gms.measurement.internal.m5_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.e0_2;
import com.google.firebase.database.connection.y_2;
import com.google.firebase.database.core.g0_2;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.gson.JsonIOException;

import callbacks.ActionListener;
import keys.KeyParameters;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiHandler implements e0_2, d4_2, listeners.EventHandler, SuccessContinuation, g0_2, auth.TokenProvider, com.google.gson.internal.k_2 {

    /**
     * Role depends on the constructor: first queue node, file channel, key size, constructor map,
     * availability cache, messenger, socket, context or deferred provider.
     */
    public Object head;
    /**
     * Role depends on the constructor: last queue node, file lock, variant, wrapper map,
     * Availability instance, zzd, connection, token reference or callback target.
     */
    public Object tail;

    /**
     * The argument is not used. head becomes the per-version availability cache and tail the
     * shared Availability, which are the two fields checkPlayServices reads.
     */
    public MultiHandler(Object ignored) {
        playservices.Availability availability = playservices.Availability.INSTANCE;
        this.head = new SparseIntArray();
        this.tail = availability;
    }

    /**
     * Picks the wrapper from the binder's interface descriptor, so exactly one of head and tail is
     * non-null. An unknown descriptor, or a failing getInterfaceDescriptor, raises
     * RemoteException. sneakyThrow rethrows it so the constructor need not declare it.
     */
    public MultiHandler(IBinder iBinder) {
        try {
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            if ("android.os.IMessenger".equals(interfaceDescriptor)) {
                this.head = new Messenger(iBinder);
                this.tail = null;
            } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                this.tail = new zzd(iBinder);
                this.head = null;
            } else {
                String valueOf = String.valueOf(interfaceDescriptor);
                throw new RemoteException();
            }
        } catch (RemoteException remoteException) {
            throw sneakyThrow(remoteException);
        }
    }

    /**
     * Kind 8 gives two empty maps. Any other value leaves the key size null and the variant
     * DEFAULT, so buildParameters fails until head is set to an Integer.
     */
    public MultiHandler(int kind) {
        if (kind != 8) {
            head = null;
            tail = keys.Variant.DEFAULT;
        } else {
            head = new HashMap();
            tail = new HashMap();
        }
    }

    public MultiHandler(Object head, Object tail) {
        this.head = head;
        this.tail = tail;
    }

    /**
     * Stores the arguments in the reverse of the order above. The int only selects this overload
     * and is not kept.
     */
    public MultiHandler(Object tail, Object head, int reversedOrder) {
        this.tail = tail;
        this.head = head;
    }

    public MultiHandler(Context context) {
        this.head = context;
        this.tail = null;
    }

    /**
     * Copies the registry's maps into new HashMaps, so later registrations here change neither of
     * the registry's own maps.
     */
    public MultiHandler(com.google.crypto.tink.internal.s_2 registry) {
        this.head = new HashMap(registry.a);
        this.tail = new HashMap(registry.b);
    }

    /**
     * Writes itself into the socket's c field, so the socket keeps a reference back to this
     * handler.
     */
    public MultiHandler(y_2 connection, com.google.firebase.database.tubesock.e_2 socket) {
        this.tail = connection;
        this.head = socket;
        socket.c = this;
    }

    /**
     * tail starts as an empty AtomicReference. The ActionListener given to whenAvailable receives
     * this instance. getToken reads tail and answers null while it is still empty.
     */
    public MultiHandler(inject.Deferred deferred) {
        this.head = deferred;
        this.tail = new AtomicReference();
        ((components.DeferredProvider) deferred).whenAvailable(new ActionListener(this, 26));
    }

    /**
     * A synchronized map so that concurrent threads can use tail without extra locking.
     */
    public MultiHandler(inject.Provider provider) {
        this.tail = Collections.synchronizedMap(new HashMap());
        this.head = provider;
    }

    /**
     * Appends to a singly linked list where a null tail means the list is empty, so head must then
     * be null too. For example, starting empty, enqueue A sets head and tail to A. Enqueue B then
     * sets A.next to B and tail to B. notifyAll wakes threads blocked in awaitNext.
     */
    public final synchronized void enqueue(queue.Node node) {
        if (this.tail != null) {
            ((queue.Node) this.tail).next = node;
            this.tail = node;
        } else {
            if (this.head != null) throw new IllegalStateException("Head present, but no tail");
            this.tail = node;
            this.head = node;
        }
        notifyAll();
    }

    /**
     * Unlinks the head node and returns it, or returns null when the list is empty. When the last
     * node leaves, tail is reset to null so the next enqueue takes the empty-list branch.
     */
    public final synchronized queue.Node dequeue() {
        queue.Node node;
        node = (queue.Node) this.head;
        if (this.head != null && (this.head = ((queue.Node) this.head).next) == null) {
            this.tail = null;
        }
        return node;
    }

    /**
     * Waits at most once for up to one second, releasing the monitor so enqueue can run. It can
     * still return null after a timeout or a spurious wake-up, so callers must handle null.
     */
    public final synchronized queue.Node awaitNext() throws InterruptedException {
        if (this.head == null) {
            this.wait(1000);
        }
        return this.dequeue();
    }

    /**
     * head is the Deferred from the constructor. The registration runs only once that provider
     * becomes available.
     */
    @Override
    public final void addTokenChangeListener(auth.TokenChangeListener tokenChangeListener, com.google.firebase.database.core.l_2 handler) {
        ((components.DeferredProvider) this.head).whenAvailable(new tokens.TokenListenerRegistration(tokenChangeListener, handler, 0));
    }

    /**
     * Appends each location and value pair as an immutable entry to the list in head. The
     * accumulator is ignored and null is always returned.
     */
    @Override
    public final Object b(com.google.firebase.database.core.i_2 location, Object value, Object accumulator) {
        Void unusedAccumulator = (Void) accumulator;
        ((List) this.head).add(new AbstractMap.SimpleImmutableEntry(location, value));
        return null;
    }

    /**
     * Answers null at once while no provider has arrived in tail. Otherwise the listener is
     * completed later by the success or failure listener on the provider's task.
     */
    @Override
    public final void getToken(boolean forceRefresh, completion.TokenCompletionListener listener) {
        interop.TokenCheckProvider provider = (interop.TokenCheckProvider) ((AtomicReference) this.tail).get();
        if (provider != null) {
            ((com.google.firebase.appcheck.internal.d_2) provider).d(forceRefresh)
                    .addOnSuccessListener(new tokens.TokenSuccessListener(listener, 0))
                    .addOnFailureListener(new tokens.TokenFailureListener(listener, 0));
        } else {
            listener.onResult(null);
        }
    }

    /**
     * Forwards the status code, throwable and body bytes to the callback in tail with a true first
     * argument. The string and map are not used.
     */
    @Override
    public final void d(String string, int statusCode, Throwable throwable, byte[] byArray, Map map) {
        b7_2 callback = (b7_2) this.tail;
        callback.s(true, statusCode, throwable, byArray);
    }

    /**
     * Never returns: it always throws a JsonIOException whose message is the string stored in
     * head.
     */
    @Override
    public final Object f() {
        JsonIOException jsonIOException = new JsonIOException((String) this.head);
        throw jsonIOException;
    }

    /**
     * Hands the exception to the connection's executor i, so it is handled there rather than on
     * the calling thread.
     */
    public final void reportError(WebSocketException webSocketException) {
        ((y_2) this.tail).i.execute(new runnables.DispatchRunnable(this, webSocketException, 19));
    }

    /**
     * Resets the service's p flag and calls e0() before logging the failure together with its
     * throwable.
     */
    public final void onTriggerRegistrationFailed(Throwable throwable) {
        ((m5_2) this.tail).A();
        m5_2 service = (m5_2) this.tail;
        service.p = false;
        service.e0();
        ((m5_2) this.tail).zzj().f.d("registerTriggerAsync failed with throwable", throwable);
    }

    /**
     * Locks the socket so this frame cannot interleave with other writes synchronized on the same
     * socket. It sends opcode byte 1 with the text encoded in charset m.
     */
    public final void sendText(String string) {
        com.google.firebase.database.tubesock.e_2 socket = (com.google.firebase.database.tubesock.e_2) this.head;
        synchronized (socket) {
            socket.g((byte) 1, string.getBytes(com.google.firebase.database.tubesock.e_2.m));
        }
    }

    /**
     * The input must be a Boolean. The returned task comes from scheduling a c_2 task that carries
     * this handler and that value.
     */
    @Override
    public final Task then(Object object) {
        Boolean value = (Boolean) object;
        Task task = ((com.google.firebase.crashlytics.internal.common.o_2) this.tail).e
                .y(new androidx.camera.core.impl.utils.executor.c_2(8, this, value));
        return task;
    }

    /**
     * lock() blocks until this process holds an exclusive lock on the lock file in app storage. On
     * success the channel goes in head and the lock in tail. On any IOException, Error or
     * overlapping lock, it closes whatever was opened and returns null.
     */
    public static MultiHandler acquireFidLock(Context context) {
        FileLock fileLock = null;
        FileChannel nioChannel;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            nioChannel = new RandomAccessFile(file, "rw").getChannel();
        } catch (IOException | Error | OverlappingFileLockException throwable) {
            nioChannel = null;
        }
        if (nioChannel != null) {
            try {
                fileLock = nioChannel.lock();
                return new MultiHandler(nioChannel, fileLock);
            } catch (IOException | Error | OverlappingFileLockException throwable) {
            }
        }
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException iOException) {
            }
        }
        if (nioChannel != null) {
            try {
                nioChannel.close();
            } catch (IOException iOException) {
            }
        }
        return null;
    }

    /**
     * Pairs with acquireFidLock. It releases the lock before closing its channel. IOExceptions are
     * swallowed, and one thrown by release skips the close.
     */
    public final void closeLock() {
        try {
            ((FileLock) this.tail).release();
            ((FileChannel) this.head).close();
        } catch (IOException iOException) {
        }
    }

    /**
     * Both fields must be set. For example, the int constructor with kind 5 sets the variant but
     * leaves the key size null, so this throws "Key size is not set".
     */
    public final KeyParameters buildParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.head;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        keys.Variant variant = (keys.Variant) this.tail;
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new KeyParameters(keySize, variant);
    }

    /**
     * Keys constructors by an index built from a and b. Re-registering an equal constructor does
     * nothing. Equality is checked in both directions, so a one-sided equals still counts as a
     * conflict.
     */
    public final void registerPrimitiveConstructor(com.google.crypto.tink.internal.o_2 constructor) throws GeneralSecurityException {
        com.google.crypto.tink.internal.r_2 index = new com.google.crypto.tink.internal.r_2(constructor.a, constructor.b);
        if (((Map) this.head).containsKey(index)) {
            com.google.crypto.tink.internal.o_2 existing = (com.google.crypto.tink.internal.o_2) ((Map) this.head).get(index);
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index);
            }
        } else {
            ((Map) this.head).put(index, constructor);
        }
    }

    /**
     * Keys wrappers by their primitive class, with the same two-way equality rule as the
     * constructor registry.
     */
    public final void registerPrimitiveWrapper(primitives.PrimitiveWrapper wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class clazz = wrapper.getPrimitiveClass();
        if (((Map) this.tail).containsKey(clazz)) {
            primitives.PrimitiveWrapper existing = (primitives.PrimitiveWrapper) ((Map) this.tail).get(clazz);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + clazz);
            }
        } else {
            ((Map) this.tail).put(clazz, wrapper);
        }
    }

    /**
     * Returns 0 without any check when the client does not need Play services. The cache uses -1
     * as its not-cached marker, and every computed result is stored, including non-zero ones. For
     * example, with cache {20:0}, asking for 15 finds 20 available and stores 15 as 0 without
     * calling checkAvailability.
     */
    public final int checkPlayServices(Context context, com.google.android.gms.common.api.g_2 client) {
        checks.Preconditions.checkNotNull(context);
        checks.Preconditions.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        int result = ((SparseIntArray) this.head).get(minApkVersion, -1);
        if (result == -1) {
            // A cached higher minimum version that was available implies this one is available too.
            for (int i = 0; i < ((SparseIntArray) this.head).size(); i++) {
                int key = ((SparseIntArray) this.head).keyAt(i);
                if (key > minApkVersion && ((SparseIntArray) this.head).get(key) == 0) {
                    result = 0;
                    break;
                }
            }
            if (result == -1) {
                result = ((playservices.AvailabilityBase) this.tail).checkAvailability(context, minApkVersion);
            }
            ((SparseIntArray) this.head).put(minApkVersion, result);
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, and the original exception
        // object propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}

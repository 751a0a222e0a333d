/*
 * Static helpers that keep no fields besides constants, loosely grouped. Coroutine plumbing runs a
 * block undispatched, reclaims a cached object from a dispatched continuation and fans an
 * exception out to handlers. A blocking wait covers a task. Byte utilities cover escaping, hex,
 * block doubling, masked copying and a Base64 SHA-256 over files. Synchronous Retrofit calls to
 * JlrService yield null on failure. Few methods call each other: authenticate builds its body with
 * serviceParams, hashOf feeds mixHash, and runUndispatchedBlock throws through rethrow. The
 * instance methods implement the declared interfaces with fixed or empty results.
 */
package app.async;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.karumi.dexter.R;

import i6.u3_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public class AppUtils implements com.google.gson.internal.ObjectConstructor, m6.h_2, g3.a_2, u3_2 {

    public static final v7.h_2 REMOVED_TASK_MARKER = new v7.h_2(7, "REMOVED_TASK");
    public static final v7.h_2 CLOSED_EMPTY_MARKER = new v7.h_2(7, "CLOSED_EMPTY");
    public static final AppUtils DEFAULT_INSTANCE = new AppUtils();
    public static final AppUtils UNINITIALIZED_VALUE = new AppUtils();
    public static final AppUtils THIRD_INSTANCE = new AppUtils();
    public static final int[] SELECTABLE_ITEM_BACKGROUND_ATTRS = {android.R.attr.selectableItemBackground, R.attr.selectableItemBackground};
    public static final int[] TWO_STATE_PREFERENCE_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, no.zenroro.wattcat.R.attr.disableDependentsState, no.zenroro.wattcat.R.attr.summaryOff, no.zenroro.wattcat.R.attr.summaryOn};
    public static final int[] DIALOG_PREFERENCE_ATTRS = {android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, no.zenroro.wattcat.R.attr.dialogIcon, no.zenroro.wattcat.R.attr.dialogLayout, no.zenroro.wattcat.R.attr.dialogMessage, no.zenroro.wattcat.R.attr.dialogTitle, no.zenroro.wattcat.R.attr.negativeButtonText, no.zenroro.wattcat.R.attr.positiveButtonText};
    public static final int[] SIMPLE_SUMMARY_ATTRS = {no.zenroro.wattcat.R.attr.useSimpleSummaryProvider};
    public static final int[] LIST_PREFERENCE_ATTRS = {android.R.attr.entries, android.R.attr.entryValues, no.zenroro.wattcat.R.attr.entries, no.zenroro.wattcat.R.attr.entryValues, no.zenroro.wattcat.R.attr.useSimpleSummaryProvider};
    public static final int[] ENTRY_ATTRS = {android.R.attr.entries, android.R.attr.entryValues, no.zenroro.wattcat.R.attr.entries, no.zenroro.wattcat.R.attr.entryValues};
    public static final int[] PREFERENCE_ATTRS = {android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout, android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment, android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, no.zenroro.wattcat.R.attr.allowDividerAbove, no.zenroro.wattcat.R.attr.allowDividerBelow, no.zenroro.wattcat.R.attr.defaultValue, no.zenroro.wattcat.R.attr.dependency, no.zenroro.wattcat.R.attr.enableCopying, no.zenroro.wattcat.R.attr.enabled, no.zenroro.wattcat.R.attr.fragment, R.attr.icon, no.zenroro.wattcat.R.attr.iconSpaceReserved, no.zenroro.wattcat.R.attr.isPreferenceVisible, no.zenroro.wattcat.R.attr.key, R.attr.layout, no.zenroro.wattcat.R.attr.order, no.zenroro.wattcat.R.attr.persistent, no.zenroro.wattcat.R.attr.selectable, no.zenroro.wattcat.R.attr.shouldDisableView, no.zenroro.wattcat.R.attr.singleLineTitle, no.zenroro.wattcat.R.attr.summary, R.attr.title, no.zenroro.wattcat.R.attr.widgetLayout};
    public static final int[] PREFERENCE_CATEGORY_ATTRS = {android.R.attr.layout, android.R.attr.divider, android.R.attr.dividerHeight, no.zenroro.wattcat.R.attr.allowDividerAfterLastItem};
    public static final int[] PREFERENCE_GROUP_ATTRS = {android.R.attr.orderingFromXml, no.zenroro.wattcat.R.attr.initialExpandedChildrenCount, no.zenroro.wattcat.R.attr.orderingFromXml};
    public static final int[] PREFERENCE_IMAGE_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, no.zenroro.wattcat.R.attr.maxHeight, no.zenroro.wattcat.R.attr.maxWidth};
    public static final int[] SEEK_BAR_PREFERENCE_ATTRS = {android.R.attr.layout, android.R.attr.max, no.zenroro.wattcat.R.attr.adjustable, no.zenroro.wattcat.R.attr.min, no.zenroro.wattcat.R.attr.seekBarIncrement, no.zenroro.wattcat.R.attr.showSeekBarValue, no.zenroro.wattcat.R.attr.updatesContinuously};
    public static final int[] SWITCH_PREFERENCE_COMPAT_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, no.zenroro.wattcat.R.attr.disableDependentsState, no.zenroro.wattcat.R.attr.summaryOff, no.zenroro.wattcat.R.attr.summaryOn, no.zenroro.wattcat.R.attr.switchTextOff, no.zenroro.wattcat.R.attr.switchTextOn};
    public static final int[] SWITCH_PREFERENCE_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, no.zenroro.wattcat.R.attr.disableDependentsState, no.zenroro.wattcat.R.attr.summaryOff, no.zenroro.wattcat.R.attr.summaryOn, no.zenroro.wattcat.R.attr.switchTextOff, no.zenroro.wattcat.R.attr.switchTextOn};
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    public static final int[] ELEVATION_ATTRS = {R.attr.elevation};
    public static final i2.b_2 DEFAULT_FACTORY = new i2.b_2(6);

    /**
     * Accumulates elements in one slot without allocating for the single-element case. A null
     * current becomes the element itself, and a second element promotes the pair into a new
     * ArrayList of capacity 4. Later calls add to that list in place and return it. Callers must
     * store the returned value back, since its type changes after the first and second calls.
     */
    public static final Object appendToList(Object current, Object element) {
        if (current == null) {
            return element;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(element);
            return current;
        } else {
            ArrayList list = new ArrayList(4);
            list.add(current);
            list.add(element);
            return list;
        }
    }

    // Walks up the package prefixes until an R$string class is found.
    public static final Class findStringResourceClass(String packageName) {
        while (true) {
            try {
                // Class.forName needs the binary name with '$', because string is a nested class
                // of R.
                return Class.forName(packageName + ".R$string");
            } catch (ClassNotFoundException unused) {
                // Each failed lookup cuts the name at the index zb.j_2.y0 returns. A result of -1
                // empties the name, and a blank name ends the search with null.
                int separatorIndex = zb.j_2.y0(packageName);
                if (separatorIndex == -1) {
                    packageName = "";
                } else {
                    String substring = packageName.substring(0, separatorIndex);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    packageName = substring;
                }
                if (kotlin.text.StringsKt.isBlank(packageName)) {
                    return null;
                }
            }
        }
    }

    /**
     * Calls block directly on the current thread with receiver and coroutine, then hands any
     * immediate result to coroutine.S. COROUTINE_SUSPENDED is passed straight back, as is the case
     * where S reports waiting for children. An m_2 state is thrown through rethrow, and anything
     * else is unboxed and returned.
     */
    public static final Object runUndispatchedBlock(fc.s_2 coroutine, fc.s_2 receiver, Function2 block) {
        Object result;
        try {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable th) {
            // A thrown error is wrapped in m_2 so it takes the same path through S as a normal
            // result.
            result = new m_2(th, false);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return suspended;
        }
        Object state = coroutine.S(result);
        if (state == w7.u0_2.COMPLETING_WAITING_CHILDREN) {
            return suspended;
        }
        if (state instanceof m_2) {
            throw rethrow(((m_2) state).a);
        }
        return w7.u0_2.unboxState(state);
    }

    /**
     * Renders bytes as the body of a quoted literal. Double quote, single quote and backslash get
     * a backslash prefix, control codes 7 to 13 use their letter escapes, and printable ASCII 32
     * to 126 passes through. Every other byte becomes a backslash plus three octal digits. The
     * builder is presized to the byte count, the shortest possible output.
     */
    public static String escapeBytes(f6_2 bytes) {
        b2.u_2 source = new b2.u_2(bytes);
        StringBuilder builder = new StringBuilder(bytes.l());
        for (int i = 0; i < ((f6_2) source.q).l(); i++) {
            byte b = ((f6_2) source.q).a(i);
            if (b != 34) {
                if (b != 39) {
                    if (b == 92) {
                        builder.append("\\\\");
                    } else {
                        switch (b) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so values 128 to 255 arrive negative and take
                                // this branch, and the masks keep only the low 8 bits. Example:
                                // byte 200 (-56) gives digits 3, 1, 0, written as \310, and byte 1
                                // gives \001.
                                if (b < 32 || b > 126) {
                                    // Octal escape for non-printable bytes
                                    builder.append('\\');
                                    builder.append((char) (((b >>> 6) & 3) + 48));
                                    builder.append((char) (((b >>> 3) & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                } else {
                                    builder.append((char) b);
                                }
                                break;
                        }
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Looks the string up by resource name in the app's own package at run time. An unknown name
     * gives identifier 0 and so an empty string instead of an exception.
     */
    public static final String getString(Context context, String name) {
        int identifier = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (identifier == 0) {
            return "";
        }
        String text = context.getString(identifier);
        Intrinsics.checkNotNullExpressionValue(text, "ctx.getString(resId)");
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at call sites, so checked exceptions pass through
        // without a throws clause. The return type lets callers write throw rethrow(t) so the
        // compiler sees the path end there.
        throw (T) th;
    }

    /**
     * Feeds every file, in list order, through one digest, so the result depends on the
     * concatenated bytes. Swapping two files changes it, while shifting bytes across a file
     * boundary does not. An empty list hashes empty input, and a missing file throws from the
     * FileInputStream constructor.
     */
    public static String digestFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : files) {
            FileInputStream fis = new FileInputStream(file);
            try {
                while (true) {
                    int read = fis.read(buffer);
                    // A zero-byte read is skipped and the loop reads again; only -1 ends the file.
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                }
            } catch (Throwable th) {
                // On failure the stream is closed with any close error dropped, so the original
                // error is the one rethrown.
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
                throw th;
            }
            fis.close();
        }
        // The 32-byte digest becomes 43 characters with no '=' or newline.
        return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Blocks the caller until task finishes, then returns its result or throws ExecutionException
     * wrapping task.e. The null check comes first so a null task fails at once. Both the
     * completion flag task.c and the stored exception are read under the lock task.a.
     */
    public static Object awaitTask(g8.n task) throws InterruptedException, ExecutionException {
        boolean complete;
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        synchronized (task.a) {
            complete = task.c;
        }
        // A task that has already finished skips listener registration entirely.
        if (complete) {
            if (task.c()) {
                return task.b();
            }
            Exception exception = null;
            synchronized (task.a) {
                Exception taskException = task.e;
                if (taskException != null) {
                    exception = taskException;
                }
            }
            throw new ExecutionException(exception);
        }
        // The same latchListener is registered twice, through g8.h_2 and g8.g_2 on executor
        // g8.e_2.b, with task.d() called after each. The thread then waits on latchListener.r
        // until it is released, and the outcome is read the same way as above.
        m6.m_2 latchListener = new m6.m_2(0);
        g8.l_2 executor = g8.e_2.b;
        task.b.d(new g8.h_2(executor, latchListener));
        task.d();
        task.b.d(new g8.g_2(executor, latchListener));
        task.d();
        latchListener.r.await();
        if (task.c()) {
            return task.b();
        }
        Exception failure = null;
        synchronized (task.a) {
            Exception taskException = task.e;
            if (taskException != null) {
                failure = taskException;
            }
        }
        throw new ExecutionException(failure);
    }

    /**
     * Only a builder whose u is null may be frozen; any other throws IllegalStateException. After
     * h() runs and t is set, a builder with s of 0 is replaced by the shared jb.a_2.w, so callers
     * must use the returned value rather than the argument.
     */
    public static final jb.a_2 freezeBuilder(jb.a_2 builder) {
        if (builder.u != null) {
            throw new IllegalStateException();
        } else {
            builder.h();
            builder.t = true;
            return builder.s > 0 ? builder : jb.a_2.w;
        }
    }

    // Copies src into dest without branching when flag is 1, leaves dest unchanged when flag is 0.
    public static void conditionalCopy(long[] dest, long[] src, int flag) {
        // mask is -flag. Flag 1 gives -1 with all bits set, so x ^ ((x ^ y) & mask) yields y; flag
        // 0 gives 0 and yields x. Any other flag mixes bits, so callers pass only 0 or 1. Both
        // arrays need at least 10 elements, and each step works at int width, as the casts show.
        int mask = -flag;
        for (int i = 0; i < 10; i++) {
            long value = dest[i];
            dest[i] = (int) value ^ ((int) value ^ (int) src[i]) & mask;
        }
    }

    // Doubles a 128-bit block (shift left by one, reduce with 0x87).
    public static byte[] doubleBlock(byte[] block) {
        // Only 16-byte input is accepted.
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < result.length; i++) {
            // Each byte shifts left by one and takes the top bit of the next byte as its new low
            // bit, so index 0 is the most significant byte.
            result[i] = (byte) ((block[i] << 1) & 254);
            if (i < 15) {
                result[i] = (byte) (((byte) (1 & (block[i + 1] >> 7))) | result[i]);
            }
        }
        // block[0] >> 7 on a signed byte is -1 when its top bit is set and 0 otherwise, so the &
        // 135 term is 0x87 or 0 without branching. Example: 0x80 followed by fifteen zeros shifts
        // to all zeros, then byte 15 becomes 0x87.
        result[15] = (byte) ((((byte) ((block[0] >> 7) & 135)) ^ result[15]) & 255);
        return result;
    }

    /**
     * Decodes two characters per byte, high nibble first, in either letter case: "0aFF" gives
     * {0x0a, (byte) 0xff}, and an empty string gives an empty array. Odd length or any non-hex
     * character throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int charIndex = i * 2;
                int high = Character.digit(hex.charAt(charIndex), 16);
                int low = Character.digit(hex.charAt(charIndex + 1), 16);
                if (high != -1 && low != -1) {
                    bytes[i] = (byte) ((high * 16) + low);
                } else {
                    throw new IllegalArgumentException("input is not hexadecimal");
                }
            }
            return bytes;
        }
        throw new IllegalArgumentException("Expected a string of even length");
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 255 turns the signed byte into 0 to 255 before splitting it into nibbles, so -1
            // prints as "ff". Output is lowercase with two characters per byte, the form
            // hexToBytes reads back.
            builder.append("0123456789abcdef".charAt((b & 255) / 16));
            builder.append("0123456789abcdef".charAt((b & 255) % 16));
        }
        return builder.toString();
    }

    /**
     * Runs the call synchronously on the calling thread and returns the body only when the status
     * equals expectedCode. Any other status and any IOException both give null, so callers cannot
     * tell them apart. A Retrofit Call can be executed once, so each call needs a fresh one.
     */
    public static ServiceStatusResponse getServiceStatus(retrofit2.Call call, int expectedCode) {
        try {
            retrofit2.Response response = call.execute();
            if (response.code() == expectedCode) {
                return (ServiceStatusResponse) response.body();
            }
            return null;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Builds a JSON body whose single field, token, comes from the token object.
     */
    public static com.google.gson.JsonObject tokenParams(JlrAuthToken token) {
        com.google.gson.JsonObject jsonBody = new com.google.gson.JsonObject();
        jsonBody.addProperty("token", token.getToken());
        return jsonBody;
    }

    /**
     * An empty list gives -1.
     */
    public static final int lastIndex(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Reference equality is checked first, so two nulls are equal; a null first with a non-null
     * second is unequal.
     */
    public static boolean equalsNullable(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Authenticates the named service for the selected VIN and user id from settings, with the
     * body from serviceParams, synchronously. Only HTTP 200 returns a token; other statuses and
     * IOExceptions give null.
     */
    public static JlrAuthToken authenticate(JlrService jlrService, app.core.SessionStore settings, String serviceName) {
        retrofit2.Call<JlrAuthToken> call = jlrService.authenticateService(settings.getSelectedVin(), settings.getUserId(), serviceParams(serviceName));
        try {
            retrofit2.Response response = call.execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                return (JlrAuthToken) response.body();
            }
            return null;
        } catch (IOException unused) {
            return null;
        }
    }

    // Reuses the cancellable continuation cached on a dispatched continuation when possible.
    public static final f_2 getOrCreateCancellable(kb.d_2 continuation) {
        // Anything other than fc.g_2 gets a fresh f_2 built with 1; only fc.g_2 has the field x
        // that may hold a reusable one.
        if (!(continuation instanceof fc.g_2)) {
            return new f_2(1, continuation);
        }
        fc.g_2 dispatched = (fc.g_2) continuation;
        f_2 reusable;
        while (true) {
            AtomicReferenceFieldUpdater updater = fc.g_2.x;
            Object state = updater.get(dispatched);
            v7.h_2 marker = com.google.android.gms.internal.measurement.x0_2.r;
            // An empty field is claimed by writing the marker, and nothing is reused, so a new f_2
            // built with 2 is returned below.
            if (state == null) {
                updater.set(dispatched, marker);
                reusable = null;
                break;
            }
            if (state instanceof f_2) {
                boolean claimed;
                while (true) {
                    // A cached f_2 is taken by compareAndSet to the marker. If another thread
                    // changed the field meanwhile, the outer loop reads it again.
                    if (updater.compareAndSet(dispatched, state, marker)) {
                        claimed = true;
                        break;
                    }
                    if (updater.get(dispatched) != state) {
                        claimed = false;
                        break;
                    }
                }
                if (claimed) {
                    reusable = (f_2) state;
                    break;
                }
                continue;
            }
            // The marker or a Throwable makes the loop spin until the field changes; any other
            // value throws IllegalStateException.
            if (state != marker && !(state instanceof Throwable)) {
                throw new IllegalStateException("Inconsistent state " + state);
            }
        }
        if (reusable != null) {
            AtomicReferenceFieldUpdater stateUpdater = f_2.w;
            Object reusableState = stateUpdater.get(reusable);
            // A reclaimed object whose state is an l_2 with non-null d is passed to p() and not
            // reused. Otherwise its v field and its state are reset and the object is returned.
            if (reusableState instanceof l_2 && ((l_2) reusableState).d != null) {
                reusable.p();
            } else {
                f_2.v.set(reusable, 536870911);
                stateUpdater.set(reusable, b_2.q);
                return reusable;
            }
        }
        return new f_2(2, continuation);
    }

    /**
     * Builds the body that authenticate sends: a serviceName field plus a pin field.
     */
    public static com.google.gson.JsonObject serviceParams(String serviceName) {
        com.google.gson.JsonObject jsonBody = new com.google.gson.JsonObject();
        jsonBody.addProperty("serviceName", serviceName);
        jsonBody.addProperty("pin", "");
        return jsonBody;
    }

    /**
     * Fetches status for the selected VIN synchronously. As with authenticate, only HTTP 200
     * returns a body, and anything else, including IOException, gives null.
     */
    public static VehicleStatusJsonResponse fetchVehicleStatus(JlrService jlrService, app.core.SessionStore settings) {
        retrofit2.Call<VehicleStatusJsonResponse> vehicleStatus = jlrService.getVehicleStatus(settings.getSelectedVin());
        try {
            retrofit2.Response response = vehicleStatus.execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                return (VehicleStatusJsonResponse) response.body();
            }
            return null;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Passes the exception to each handler in fc.e_2.a in turn. A handler that throws does not
     * stop the loop: its error goes straight to the current thread's uncaught-exception handler,
     * wrapped with the original attached as suppressed unless it rethrew the original itself.
     * After all handlers, the original is always reported there too.
     */
    public static final void handleCoroutineException(kb.f_2 context, Throwable exception) {
        for (t_2 handler : fc.e_2.a) {
            try {
                handler.D(context, exception);
            } catch (Throwable handlerError) {
                Throwable reported;
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    app.json.JsonHelpers.addSuppressed(reported, exception);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }
        // Errors from attaching fc.f_2(context) are swallowed so the final report still happens.
        try {
            app.json.JsonHelpers.addSuppressed(exception, new fc.f_2(context));
        } catch (Throwable ignored) {
        }
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    /**
     * Each call returns a new empty ArrayList, so no two constructed values share a list.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return new ArrayList();
    }

    /**
     * Reports no file for every key.
     */
    @Override // g3.a_2
    public File b(c3.f_2 key) {
        return null;
    }

    /**
     * Reading i6.c0_2.a makes sure that class is initialized before the call; the value itself is
     * discarded. The result is S() on the ia_2 held by ga_2.r.
     */
    @Override // i6.u3_2
    public Object a() {
        List ignored = i6.c0_2.a;
        return ((ia_2) ga_2.r.get()).S();
    }

    /**
     * A bundle that contains the key google.messenger is replaced by null before it reaches
     * m6.l_2.d. Any other bundle, and null, is passed unchanged. e5.c_2.h is read and discarded.
     */
    @Override // m6.h_2
    public m6.y_2 e(Object result) {
        Bundle bundle = (Bundle) result;
        int ignored = e5.c_2.h;
        return (bundle == null || !bundle.containsKey("google.messenger")) ? m6.l_2.d(bundle) : m6.l_2.d(null);
    }

    /**
     * Writes nothing; b likewise returns null for every key.
     */
    @Override // g3.a_2
    public void c(c3.f_2 key, e3.g_2 writer) {
    }

    /**
     * Collections.singletonList is immutable, so callers cannot add to the result.
     */
    public static final List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final List listOfVarargs(Object... elements) {
        // No arguments return the shared EmptyList.INSTANCE rather than a new list.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * Only checks that frame is non-null; the frame is not otherwise used.
     */
    public static final void checkFrame(kb.d_2 frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    /**
     * Spreads the bits of a hash code: multiply, rotate left by 15, multiply again. Zero maps to
     * zero.
     */
    public static int mixHash(int value) {
        return Integer.rotateLeft(-862048943 * value, 15) * 461845907;
    }

    /**
     * null hashes like 0, so it gets 0 from mixHash.
     */
    public static int hashOf(Object value) {
        return mixHash(value == null ? 0 : value.hashCode());
    }

    /**
     * Packs a nullable Boolean into one byte: true is 1, false is 0, null is -1. byteToBoolean
     * reverses this.
     */
    public static byte booleanToByte(Boolean value) {
        if (value != null) {
            return value.booleanValue() ? (byte) 1 : (byte) 0;
        }
        return (byte) -1;
    }

    public static void checkProvidedNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Only 0 and 1 decode to a value; -1 and every other byte give null.
     */
    public static Boolean byteToBoolean(byte value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Takes the message first and the condition second; the message is used only when the check
     * fails.
     */
    public static void checkArgumentWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkStateWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}

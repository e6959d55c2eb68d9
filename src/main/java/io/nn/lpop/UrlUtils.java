/*
 * Static helpers for the splash, player and list screens: view lookup, opening links, APK names,
 * view model and binding delegates, package checks, signing digests, URL encoding and launching a
 * channel load. They share no state, and each works only on its arguments and the context it is
 * given.
 */
package io.nn.lpop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;

/**
 * Every member is static.
 */
public final class UrlUtils {

    /** Finds id among rootView's descendants, not rootView itself, as generated bindings do. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain view has no descendants, so the result is null.
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child also matches the child itself, so direct children are
            // candidates, and the first match in child order wins.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** Opens url in the app that views it (newTask: in a task of its own); an empty or unopenable url only toasts. */
    public static void openUrl(Context context, String url, boolean newTask) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed when context is not an activity, such as an application context, which cannot
            // start an activity in its own task.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An empty url is turned into the same exception as an unopenable one, so both end in
            // a single toast.
            if (url == null || url.isEmpty()) throw new ActivityNotFoundException("no link");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }

    /** The name the app's APK is shared under: "<app name>.apk". */
    public static String getApkFileName(Context context) {
        // Spaces in the label become underscores; for example, the label "My App" gives
        // "My_App.apk". getFileName instead uses the string resource unchanged.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString().replace(' ', '_') + ".apk";
    }

    /** The name of the update's APK file, in filesDir. */
    public static String getFileName(Context context) {
        // Uses the app_name string resource with its spaces kept, so this name can differ from
        // getApkFileName's.
        return context.getString(com.evvavex.unknown.R.string.app_name) + ".apk";
    }

    /** A view model got lazily from the store and factory the producers give (AndroidX createViewModelLazy). */
    @SuppressWarnings("unchecked")
    public static <VM extends ViewModel> LazyValue<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return new LazyValue<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** The activity's view binding, bound to its content view on first read. */
    @SuppressWarnings("unchecked")
    public static BindingDelegate viewBinding(ComponentActivity activity, Class<?> viewBindingClass) {
        // The content frame's first child is the inflated layout root, which the binding is bound
        // to.
        Function1<ComponentActivity, View> contentView =
                a -> ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return new BindingDelegate(ActivityViewBindings.viewBindingActivity(activity,
                (kotlin.jvm.functions.Function1) new TaggedFunction(viewBindingClass, 4, contentView)));
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            // Flags 0 only ask whether the package exists; NameNotFoundException means it is not
            // found.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Tells that app must be removed before this one runs; the only answer closes the app. */
    public static void warnInstalledApp(Activity activity, String app) {
        // The dialog cannot be cancelled, and OK finishes every activity in the task's affinity,
        // so the user cannot continue past the warning.
        new AlertDialog.Builder(activity)
                .setTitle(app)
                .setMessage(app + " is installed on this device. Uninstall it to use this app.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finishAffinity())
                .show();
    }

    /** The app's signing signatures, each as the Base64 of its SHA-1 digest. */
    @SuppressWarnings("deprecation")
    public static List<String> getSignatures(Context context) {
        List<String> result = new ArrayList<>();
        try {
            Signature[] signatures;
            // signingInfo exists from API 28; below that level the older GET_SIGNATURES field is
            // read.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                // getApkContentsSigners gives the current signers. A null signingInfo leaves
                // signatures null and returns an empty list.
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null) return result;
            for (Signature signature : signatures) {
                // A new MessageDigest per signature, so each digest covers only one certificate.
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                result.add(Base64.encodeToString(digest.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            // Any failure is logged and the digests gathered so far are returned, possibly none.
            e.printStackTrace();
        }
        return result;
    }

    /** URL-encodes text as UTF-8. */
    public static String encode(String text) {
        try {
            // UTF-8 is a required charset, so the catch cannot be reached. Spaces become '+', so
            // "a b&c" gives "a+b%26c".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the channel load in the view model's scope; a failure goes to the job's completion handler alone. */
    public static Job launch(ViewModel viewModel, LoadStreamUrl task) {
        // The handler does nothing, so an exception thrown by task neither crashes the app nor
        // reaches the default handler. The body ignores its scope and hands task only the
        // continuation. The view model's scope cancels the job when the view model is cleared.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> Unit.INSTANCE),
                CoroutineStart.DEFAULT, (scope, continuation) -> task.invoke(continuation));
    }
}

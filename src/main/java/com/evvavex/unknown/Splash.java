/*
 * Runs the launch screen: it asks for notification permission where the platform needs it, checks
 * the install environment, applies remote-config fetch settings and then goes on to the right next
 * screen. The flow is onCreate, then optionally onRequestPermissionsResult, then
 * checkPackageAndLoad, which either stops the app, shows a warning for an installed package, or
 * starts a remote-config fetch whose completion listener receives this activity. openStartScreen
 * sends the user to PlayerActivity when the launch intent carries a "query" extra, and to
 * MainActivity otherwise. The view binding and view model are both resolved lazily on first
 * access.
 */
package com.evvavex.unknown;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import com.evvavex.unknown.databinding.ActivitySplashBinding;
import com.evvavex.unknown.viewmodels.ViewModelSplash;
import com.startapp.sdk.adsbase.StartAppAd;

import io.nn.lp.Loopop;
import io.nn.lpop.LazyValue;
import io.nn.lpop.UrlUtils;
import io.nn.lpop.BindingDelegate;
import androidx.core.app.ActivityCompat;
import io.nn.lpop.ActivityProducer;
import io.nn.lpop.ViewModelUtils;
import io.nn.lpop.ExtrasProducer;
import io.nn.lpop.OverflowChecks;
import io.nn.lpop.PropertyReference;
import io.nn.lpop.SplashRetryListener;
import androidx.appcompat.app.AppCompatActivity;
import io.nn.lpop.BackPressHelper;
import io.nn.lpop.ConfigCompleteListener;
import androidx.core.content.ContextCompat;
import io.nn.lpop.SplashCallback;
import io.nn.lpop.RemoteConfigSettings;
import io.nn.lpop.ActionHandler;
import io.nn.lpop.ResultContract;
import io.nn.lpop.StringsKt;
import io.nn.lpop.FetchDefaults;
import androidx.activity.result.ActivityResultLauncher;
import io.nn.lpop.SettingsCallable;
import io.nn.lpop.CallbackWrapper;
import io.nn.lpop.RemoteConfig;
import io.nn.lpop.LongHolder;
import kotlin.jvm.internal.Intrinsics;
import io.nn.lpop.StateObserver;
import io.nn.lpop.ReflectionHelper;
import io.nn.lpop.SettingsBuilder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;

/**
 * Splash screen activity
 */
public final class Splash extends AppCompatActivity {

    /**
     * Resolved through getBinding(), which passes the property reference stored in delegates[0].
     */
    public final BindingDelegate binding = UrlUtils.viewBinding(this, ActivitySplashBinding.class);

    public final LazyValue viewModel;

    public Splash() {
        super(R.layout.activity_splash);
        ActivityProducer producer = new ActivityProducer(this, 4);

        // ViewModelSplash is created lazily on the first viewModel.getValue(); its state is
        // observed in onCreate and its preferences are read in checkPackageAndLoad.
        viewModel = new LazyValue(Reflection.getOrCreateKotlinClass(ViewModelSplash.class), new ActivityProducer(this, 5),
                producer, new ExtrasProducer(this, 2));
    }

    public ActivityResultLauncher permissionLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so the ad SDK's own splash is off before the activity is
        // set up.
        StartAppAd.disableSplash();

        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootView);

        // Registered during onCreate because activity-result launchers must be registered before
        // the activity reaches STARTED.
        this.permissionLauncher = registerForActivityResult(new ResultContract(), new ActionHandler(this, 3));

        getBinding().errorLayout.retryBtn.setOnClickListener(new SplashRetryListener(this, 0));

        ((ViewModelSplash) viewModel.getValue()).state.observe(this, new StateObserver(2,
                new SplashCallback(this, 0)));

        // set version

        getBinding().versionTxt.setText(getString(R.string.version_txt, "21.0"));

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");

        // SplashCallback with argument 1 takes over back presses for this screen.
        BackPressHelper.addCallback(dispatcher, new SplashCallback(this, 1));

        // On API 33 and above, a missing POST_NOTIFICATIONS grant triggers a request with code 101
        // and an early return; loading then resumes in onRequestPermissionsResult. On older
        // versions, or when the permission is already granted, loading starts here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                return;
            }
            checkPackageAndLoad();
        } else {
            checkPackageAndLoad();
        }
    }

    /**
     * Controls the permission dialog results
     *
     * @param requestCode  the request code
     * @param permissions  the permission type
     * @param grantResults the results of request
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            // The grant counts as given only if every entry is PERMISSION_GRANTED; with an empty
            // grantResults array the loop never runs and the value stays true.
            boolean isPermissionGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }

            // Within this class, the Loopop builder is started only on this path. The grant result
            // decides whether it runs as a foreground service.
            new Loopop.Builder().withPublisher("publisher_id").withForegroundService(isPermissionGranted).loggable().build(this, getString(R.string.app_name), "RTS", R.drawable.ic_stat_notification,
                    MainActivity.class.getName()).start();
            checkPackageAndLoad();
        }
    }

    /**
     * Open the correct screen
     */
    public final void openStartScreen() {
        // Only a "query" extra is acted on; it is forwarded to PlayerActivity with isStream false
        // and direct true.
        if (getIntent().getExtras() != null) {
            Intent intent;
            BaseBundle extra = getIntent().getExtras();
            Intrinsics.checkNotNull(extra);
            if (extra.containsKey("query")) {
                intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("query", extra.getString("query"));
                intent.putExtra("isStream", false);
                intent.putExtra("direct", true);
                startActivity(intent);
                // finish() in both branches removes the splash from the back stack, so pressing
                // back from the next screen does not return here.
                finish();
                return;
            }

        }

        startActivity(new Intent(this, MainActivity.class));

        finish();
    }

    /**
     * Check the validation of package name and continue to start screen.
     */
    public final void checkPackageAndLoad() {
        int dots = 0;
        // b starts true when the running package name differs from the expected one; only when the
        // names match is the files-directory path inspected.
        boolean b = !Intrinsics.areEqual("com.evvavex.unknown", getPackageName());
        if (!b) {
            String filePath = getFilesDir().getPath();
            Intrinsics.checkNotNull(filePath);
            // b is recomputed after each character: it becomes true once more than three dots have
            // been counted, or at once if the path contains "999". For example,
            // "/data/user/0/com.evvavex.unknown/files" has two dots and passes. An empty path
            // skips the loop and leaves b false.
            for (int i2 = 0, l = filePath.length(); i2 < l; i2++) {
                boolean editPhrase = filePath.charAt(i2) == '.';
                if (editPhrase) {
                    dots++;
                }
                b = dots > 3 || StringsKt.contains(filePath, "999");
                if (b) {
                    break;
                }
            }
        }
        // A failed check closes every activity in the task and ends the process; the throw after
        // System.exit is only reached if the exit call returns.
        if (b) {
            finishAffinity();
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else {
            // index is one-based and counts every package tried, so index[0] - 1 picks the entry
            // at the same position in R.array.names. The names array must therefore be at least as
            // long as the packages array up to the matching entry.
            final int[] index = {0};
            String[] packages = getResources().getStringArray(R.array.packages);
            Intrinsics.checkNotNullExpressionValue(packages, "getStringArray(...)");
            for (String packageValue : packages) {
                try {
                    index[0] = index[0] + 1;
                    PackageManager packageManager = getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    if (false) throw new PackageManager.NameNotFoundException();
                    Intrinsics.checkNotNull(packageValue);
                    if (UrlUtils.isPackageInstalled(packageManager, packageValue)) {
                        String app = getResources().getStringArray(R.array.names)[index[0] - 1];
                        Intrinsics.checkNotNullExpressionValue(app, "get(...)");
                        // The first installed package from the list shows a warning naming the
                        // matching entry from R.array.names, and the method returns without
                        // fetching remote config.
                        UrlUtils.warnInstalledApp(this, app);
                        return;
                    }

                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }


            RemoteConfig fireBaseRemoteConfig = OverflowChecks.remoteConfig();

            LongHolder settings = new LongHolder();

            // Starts at 43200 and drops to 0 for a single run when the "PUSH_RC" preference is
            // set; the flag is cleared at once, so the next launch uses 43200 again.
            settings.value = 43200L;

            SharedPreferences sharedPreferences = ((ViewModelSplash) viewModel.getValue()).preferences;

            if (sharedPreferences.getBoolean("PUSH_RC", false)) {
                sharedPreferences.edit().putBoolean("PUSH_RC", false).apply();
                settings.value = 0L;
            }

            // settingsBuilder starts from FetchDefaults.minimumFetchInterval, and then
            // callbackWrapper, which wraps the settings holder, is applied to it; the resulting
            // interval goes into remoteConfigSettings.
            CallbackWrapper callbackWrapper = new CallbackWrapper(settings, 8);

            SettingsBuilder settingsBuilder = new SettingsBuilder();
            settingsBuilder.minimumFetchInterval = FetchDefaults.minimumFetchInterval;

            callbackWrapper.invoke(settingsBuilder);

            RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings();
            // Fetch timeout is fixed at 60 seconds.
            remoteConfigSettings.timeoutSeconds = 60L;
            remoteConfigSettings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;

            SettingsCallable settingsCallable = new SettingsCallable(fireBaseRemoteConfig, 3, remoteConfigSettings);

            // The settings are applied through the remote config's own executor before fetch and
            // activate are called.
            ViewModelUtils.call(fireBaseRemoteConfig.executor, settingsCallable);

            fireBaseRemoteConfig.fetch();

            // What happens next is left to ConfigCompleteListener, which gets this activity once
            // activation completes.
            fireBaseRemoteConfig.activate().addOnCompleteListener(new ConfigCompleteListener(fireBaseRemoteConfig, 1, this));

        }
    }

    public final ActivitySplashBinding getBinding() {
        return (ActivitySplashBinding) binding.getValue(this, delegates[0]);
    }

    /**
     * delegates[0] is the KProperty for getBinding() and is passed to binding.getValue; it is
     * built once, in the static initialiser.
     */
    public static final KProperty[] delegates;

    static {
        PropertyReference property = new PropertyReference(Splash.class, "getBinding()Lcom/evvavex/unknown/databinding/ActivitySplashBinding;");
        ReflectionHelper.factory.getClass();
        delegates = new KProperty[]{property};
    }

}

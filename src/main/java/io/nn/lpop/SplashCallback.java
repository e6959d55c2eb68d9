/*
 * Handles results for the Splash screen, with the action chosen by type. Type 0 takes a
 * ChannelState. For loaded AppData it compares AppData's sig with each string from
 * UrlUtils.getSignatures, and on a match it shows an update prompt, asks to uninstall an older
 * package, or opens the start screen. For an ErrorState it shows a message chosen by code. Any
 * other type removes the first fragment, or finishes Splash when there is none.
 */
package io.nn.lpop;

import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.evvavex.unknown.R;
import com.evvavex.unknown.Splash;
import com.evvavex.unknown.databinding.ErrorLayoutBinding;
import com.evvavex.unknown.models.AppData;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int type;
    public final Splash splash;

    public SplashCallback(Splash splash, int type) {
        super(1);
        this.type = type;
        this.splash = splash;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Splash splash = this.splash;
        Object result = null;
        switch (this.type) {
            case 0:
                ChannelState state = (ChannelState) obj;
                if (state instanceof ChannelLoadedState) {
                    AppData appData = (AppData) ((ChannelLoadedState) state).value;
                    // The loop returns on the first signature that equals AppData's sig. Only when
                    // none matches does control fall through to finishAffinity and System.exit.
                    for (String signature : UrlUtils.getSignatures(splash)) {
                        if (ValueUtils.areEqual(appData.getSig(), signature)) {
                            // A version above 22 turns the error layout into an update prompt.
                            // Both buttons get an UpdateClickListener, told apart by 0 and 1; here
                            // 0 passed to setVisibility is View.VISIBLE.
                            if (appData.getVersion() > 22) {
                                ErrorLayoutBinding binding = splash.getBinding().errorLayout;
                                binding.rootView.setVisibility(0);
                                binding.errorTitle.setText(splash.getString(R.string.update_app));
                                binding.errorDes.setText(splash.getString(R.string.update_txt));
                                MaterialButton retryBtn = binding.retryBtn;
                                retryBtn.setText(splash.getString(R.string.update));
                                retryBtn.setOnClickListener(new UpdateClickListener(splash, appData, 0));
                                View websiteBtn = binding.websiteBtn;
                                websiteBtn.setVisibility(0);
                                websiteBtn.setOnClickListener(new UpdateClickListener(splash, appData, 1));
                                return unit;
                            }
                            String oldPackage = null;
                            // Only the first installed package in this list is offered for
                            // uninstall.
                            for (String candidate : new String[]{"com.zoom.tech", "com.rtslive.tech", "com.rts.india"}) {
                                PackageManager packageManager = splash.getPackageManager();
                                if (UrlUtils.isPackageInstalled(packageManager, candidate)) {
                                    oldPackage = candidate;
                                    break;
                                }
                            }
                            if (oldPackage != null) {
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(splash);
                                alertDialogBuilder.setTitle("Uninstall Old App");
                                AlertParams alertParams = alertDialogBuilder.params;
                                alertParams.message = "Nova Stream old app no longer work, so uninstall old app if installed by clicking ok button";
                                UninstallListener uninstallListener = new UninstallListener(splash, oldPackage);
                                alertParams.positiveButtonText = "Ok";
                                alertParams.positiveButtonListener = uninstallListener;
                                // The dialog is not cancelable, so it stays up until Ok is
                                // pressed.
                                alertParams.cancelable = false;
                                alertParams.cancelListener = new CancelListener(splash);
                                alertDialogBuilder.create().show();
                                result = unit;
                            }
                            // result is set only when the dialog was shown, so the start screen
                            // opens right away only when no listed package is installed.
                            if (result == null) {
                                splash.openStartScreen();
                            }
                            return unit;
                        }
                    }
                    splash.finishAffinity();
                    System.exit(0);
                    // System.exit does not return; the throw only marks this path as ending.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                if (state instanceof ErrorState) {
                    int code = ((ErrorState) state).code;
                    ErrorLayoutBinding errorLayoutBinding = splash.getBinding().errorLayout;
                    errorLayoutBinding.rootView.setVisibility(View.VISIBLE);
                    // Codes map to messages: 0 gives no_internet, 1 connection_error, 5
                    // root_error_txt, and any other code unexpected_error.
                    String message = code != 0 ? code != 1 ? code != 5 ? splash.getString(R.string.unexpected_error) : splash.getString(R.string.root_error_txt) : splash.getString(R.string.connection_error) : splash.getString(R.string.no_internet);
                    errorLayoutBinding.errorDes.setText(message);
                    // Only code 5 turns the retry button into an exit button; other codes leave
                    // the button as the layout set it.
                    if (code == 5) {
                        MaterialButton retryBtn2 = errorLayoutBinding.retryBtn;
                        retryBtn2.setText(splash.getString(R.string.exit));
                        retryBtn2.setOnClickListener(new ExitClickListener(splash, 1));
                    }
                }
                return unit;
            default:
                List fragments = splash.getSupportFragmentManager().getFragments();
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) ListUtils.getOrNull(0, fragments);
                if (fragment != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = splash.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // result is reused to record that a fragment was removed, so finish runs only
                    // when there was no first fragment.
                    result = transaction;
                    transaction.remove(fragment).commit();
                }
                if (result == null) {
                    splash.finish();
                }
                return unit;
        }
    }
}

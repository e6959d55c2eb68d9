/*
 * Routes callbacks from several unrelated sources through one class: each instance pairs a target
 * object with an int type, and every interface method casts the target to the one class it expects
 * and acts on it. The largest path handles navigation-drawer choices on MainActivity: it opens
 * links, dialogs, in-app web pages, a stream-address prompt, APK sharing or exit, then closes the
 * drawer and reports the item to the view model. Other methods push track-selection parameters
 * into the player and hand back a shared network event listener. The rest set a side sheet's
 * state, open the start screen after the splash, forward content changes and finish tasks by type.
 */
package io.nn.lpop;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.evvavex.unknown.MainActivity;
import com.evvavex.unknown.PlayerActivity;
import com.evvavex.unknown.R;
import com.evvavex.unknown.Splash;
import com.evvavex.unknown.viewmodels.ViewModelMain;

import java.io.File;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;
import kotlin.reflect.KProperty;

public final class ActionHandler implements
        MenuItemListener,
        ContentListener,
        ActionListener,
        EventSource,
        EventListener.Factory,
        StateBuilder,
        ClickListener,
        StateListener {

    /**
     * Read by onPanelClick as the side-sheet state, by invoke as the second argument of
     * onContentChanged, and by onComplete to pick the 0, 1 or other branch; the other methods
     * ignore it.
     */
    public final int type;
    /**
     * Each method casts this to a different class, so an instance only works with the method that
     * matches the object it was built with; a mismatch fails with ClassCastException.
     */
    public final Object target;

    public ActionHandler(Object target, int type) {
        this.type = type;
        this.target = target; // MainActivity, PlayerActivity, Splash, SideSheetBehavior, etc.
    }

    @Override
    public boolean onNavItemSelected(MenuItem it) {
        MainActivity activity = (MainActivity) target;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        int id = it.getItemId();
        // The holder is resolved through getValue() at each use.
        LazyValue viewModel = activity.viewModel;

        switch (id) {
            // The three link items differ only in the getLink index, 0, 1 or 2; index 2 is also
            // used as the link in the share text.
            case R.id.telegram_nav:
                UrlUtils.openUrl(
                        activity,
                        ((ViewModelMain) viewModel.getValue()).getLink(0),
                        true
                );
                break;

            case R.id.more_apps_nav:
                UrlUtils.openUrl(
                        activity,
                        ((ViewModelMain) viewModel.getValue()).getLink(1),
                        true
                );
                break;

            case R.id.update_nav:
                UrlUtils.openUrl(
                        activity,
                        ((ViewModelMain) viewModel.getValue()).getLink(2),
                        true
                );
                break;

            case R.id.privacy_nav:
                AlertDialogBuilder privacyBuilder = new AlertDialogBuilder(activity);

                // A WebView loading the bundled asset page is the whole dialog content; if loading
                // throws, the trace is printed and the dialog is still shown.
                WebView privacyBrowser = new WebView(activity);
                String privacyUrl = "file:///android_asset/privacy_policy.html";
                try {
                    privacyBrowser.loadUrl(privacyUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                privacyBuilder.setView(privacyBrowser);

                ButtonClickListener okClick = new ButtonClickListener(0);
                AlertParams privacyParams = privacyBuilder.params;
                privacyParams.positiveButtonText = "Continue";
                privacyParams.positiveButtonListener = okClick;

                AlertDialogImpl privacyDialog = privacyBuilder.create();
                privacyDialog.show();
                break;

            case R.id.cr_nav:
                AlertDialogBuilder crBuilder = new AlertDialogBuilder(activity);
                crBuilder.setTitle(activity.getString(R.string.copyright));

                // Html.fromHtml turns the <br> tags into line breaks, so the message is set as
                // styled text rather than a plain string.
                Spanned spanned = Html.fromHtml(
                        "Stream Hub does not stream any of the channels included in this application, "
                                + "all the streaming links are from third party website available freely on the internet.<br>"
                                + " We're just giving way to stream and all content is the copyright of their owner. "
                                + "<br><br>This application is 100% safe."
                );

                AlertParams crParams = crBuilder.params;
                crParams.message = spanned;

                String okText = activity.getString(R.string.ok);
                ButtonClickListener dialogClick = new ButtonClickListener(3);
                crParams.positiveButtonText = okText;
                crParams.positiveButtonListener = dialogClick;

                AlertDialogImpl crDialog = crBuilder.create();
                crDialog.show();
                break;

            case R.id.one_cricket_nav:
                androidx.navigation.NavController navOneCricket = activity.navController;
                // A null navController ends the call with UninitializedPropertyAccessException
                // naming the property, so on this path the drawer is not closed and the view model
                // is not notified.
                if (navOneCricket == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                // All three web items navigate to the same global action; only the title and link
                // arguments in the Bundle differ.
                int idOneCricket = R.id.action_global_webFragment2;
                String titleOneCricket = activity.getString(R.string.one_cricket);
                Intrinsics.checkNotNullExpressionValue(titleOneCricket, "getString(...)");

                Bundle argsOneCricket = new Bundle();
                argsOneCricket.putString("title", titleOneCricket);
                argsOneCricket.putString("link", "https://www.cricket.one/");

                navOneCricket.navigate(idOneCricket, argsOneCricket, null);
                break;

            case R.id.score_nav:
                androidx.navigation.NavController navScore = activity.navController;
                if (navScore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                int idScore = R.id.action_global_webFragment2;
                String titleScore = activity.getString(R.string.live_score);
                Intrinsics.checkNotNullExpressionValue(titleScore, "getString(...)");

                Bundle argsScore = new Bundle();
                argsScore.putString("title", titleScore);
                argsScore.putString("link", "https://www.cricbuzz.com/cricket-match/live-scores");

                navScore.navigate(idScore, argsScore, null);
                break;

            case R.id.chat_nav:
                androidx.navigation.NavController navChat = activity.navController;
                if (navChat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                int idChat = R.id.action_global_webFragment2;
                String titleChat = activity.getString(R.string.live_chat);
                Intrinsics.checkNotNullExpressionValue(titleChat, "getString(...)");

                Bundle argsChat = new Bundle();
                argsChat.putString("title", titleChat);
                argsChat.putString("link", "http://streamhub.example/");

                navChat.navigate(idChat, argsChat, null);
                break;

            case R.id.network_stream_nav:
                // Declared as a TextView but built as an EditText for the stream address; it is
                // handed to ViewClickListener below together with the activity and the dialog.
                TextView editTextNetwork = new EditText(activity);
                AlertDialogBuilder streamBuilder = new AlertDialogBuilder(activity);

                AlertParams streamParams = streamBuilder.params;
                streamParams.title = streamParams.context.getText(R.string.network_stream);

                editTextNetwork.setHint(R.string.input_hint);

                FrameLayout frameLayout = new FrameLayout(streamBuilder.getContext());
                frameLayout.addView(editTextNetwork);

                // Full width, height fitted to the input.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                // The top margin is 16/2 = 8 density-independent units times the system display
                // density; for example, density 2.75 gives 22.0, stored as 22 px by the int cast.
                float marginPx = (16f / 2) * Resources.getSystem().getDisplayMetrics().density;
                lp.topMargin = (int) marginPx;

                // The side margins are 48 raw pixels, not scaled by density, so their physical
                // width shrinks as screen density rises.
                int horizMarginPx = 48;
                lp.leftMargin = horizMarginPx;
                lp.rightMargin = horizMarginPx;

                frameLayout.setLayoutParams(lp);

                // The inner FrameLayout is wrapped in a second FrameLayout so that its
                // FrameLayout.LayoutParams, margins included, are applied by a matching parent.
                ViewGroup container = new FrameLayout(streamBuilder.getContext());
                container.addView(frameLayout);

                streamBuilder.setView(container);

                streamBuilder.setPositiveButton(R.string.play, new ButtonClickListener(1));
                streamBuilder.setNegativeButton(R.string.cancel, new ButtonClickListener(2));

                AlertDialogImpl streamDialog = streamBuilder.create();
                streamDialog.show();

                // Set after show(), this replaces the button's click listener, so a Play tap goes
                // to ViewClickListener type 0 with the input, activity and dialog instead of the
                // ButtonClickListener(1) given above.
                streamDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new ViewClickListener(editTextNetwork, activity, streamDialog, 0));
                break;

            case R.id.share_nav:
                ApplicationInfo appInfo = activity.getApplicationInfo();
                Intrinsics.checkNotNullExpressionValue(appInfo, "getApplicationInfo(...)");
                // sourceDir is the installed APK's path; the file is copied into
                // cache/ExtractedApk under the name from UrlUtils.getApkFileName before sharing.
                String apkPath = appInfo.sourceDir;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard MIME type lets any chooser target accept the attached APK stream.
                shareIntent.setType("*/*");

                File apkFile = new File(apkPath);

                // Try to create and copy to a known accessible dir
                try {
                    // Create a directory if not present in app's cache directory
                    File extractedApkDir = new File(activity.getCacheDir() + "/ExtractedApk");
                    // If the directory or the file can't be created, break leaves the switch
                    // quietly: no chooser is shown, but the drawer is still closed and the view
                    // model is notified.
                    if (!extractedApkDir.isDirectory()) {
                        if (!extractedApkDir.mkdirs()) {
                            // Could not create dir
                            break;
                        }
                    }

                    // Create a file name for the destination file
                    File destinationFile = new File(extractedApkDir.getPath() + "/"
                            + UrlUtils.getApkFileName(activity));

                    // An existing file with that name is kept as the copy target, so repeated
                    // shares use one path.
                    if (!destinationFile.exists()) {
                        if (!destinationFile.createNewFile()) {
                            // Could not create destination file
                            break;
                        }
                    }

                    // Copy source apk to destination location
                    FileUtils.copyFile(apkFile, destinationFile);
                    // Reached only when copyFile returns without throwing. The FileProvider
                    // authority is the package name plus .provider and has to match the app's
                    // declared provider, or getUriForFile throws and the catch below prints it.
                    System.out.println("File copied.");

                    // Create URI of the new destination file using FileProvider
                    Uri uri = FileProvider.getUriForFile(
                            activity.getApplicationContext(),
                            activity.getPackageName() + ".provider",
                            destinationFile
                    );

                    // Add the URI as stream param
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    // Add some text to share
                    shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            activity.getResources().getString(R.string.share_txt)
                                    + " "
                                    + ((ViewModelMain) viewModel.getValue()).getLink(2)
                    );

                    // Show application chooser
                    activity.startActivity(Intent.createChooser(shareIntent, "Share app via"));
                } catch (Exception e2) {
                    // Any failure, from the copy, FileProvider or startActivity, is only printed;
                    // no chooser appears and the user sees no error.
                    e2.printStackTrace();
                }
                break;

            case R.id.exit_nav:
                // finishAffinity only schedules the finish of this activity and those below it in
                // the task, so the drawer close and view-model call below still run in this call.
                activity.finishAffinity();
                break;

            default:
                // no-op
                break;
        }

        // Reached after every branch that returns normally, including exit and ids with no case.
        activity.getBinding().drawerLayout.closeDrawers();

        ((ViewModelMain) viewModel.getValue()).assetManager.onMenuItemHandled(activity);

        return true;
    }

    public void applyParameters(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
        // Valid only for a PlayerActivity target whose player is set; a null player makes
        // checkNotNull throw NullPointerException.
        PlayerActivity activity = (PlayerActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(parameters, "parameters");

        com.google.android.exoplayer2.ExoPlayer player = activity.player;
        Intrinsics.checkNotNull(player); // equivalent to requireNonNull(...)
        player.setTrackSelectionParameters(parameters); // on the player's thread: the track selector takes them and the listeners get event 19

        com.google.android.exoplayer2.trackselection.TrackSelector trackSelector = player.getTrackSelector();
        // getClass() throws NullPointerException when the player has no track selector; the cast
        // below fails when the selector is not a DefaultTrackSelector.
        trackSelector.getClass();

        com.google.android.exoplayer2.trackselection.DefaultTrackSelector paramStore = (com.google.android.exoplayer2.trackselection.DefaultTrackSelector) trackSelector;
        // When the requested parameters equal the stored ones, nothing more is written to the
        // track selector.
        if (!parameters.equals(paramStore.getParameters())) {
            // A snapshot is stored as it is first. It is then merged over the stored value in a
            // fresh builder and stored again, so the store ends with new DefaultTrackSelector.Parameters.
            if (parameters instanceof com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) {
                paramStore.setParameters((com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) parameters);
            }

            com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder paramsBuilder = parameters.buildUpon();
            paramStore.setParameters(paramsBuilder.build()); // merged over the stored parameters by the track selector
        }
    }

    @Override
    public EventListener create(Call call) {
        // Every call gets the same listener object, the target, and the Call argument is ignored,
        // so that one listener sees events from all calls made through this factory.
        return (EventListener) target;
    }

    @Override
    public boolean onPanelClick(View view) {
        ((SideSheetBehavior) target).setState(type);
        return true;
    }

    @Override
    public void onSplashLoaded(Object event) {
        // The event payload is not read; any load event opens the start screen.
        Splash activity = (Splash) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openStartScreen();
    }

    @Override
    public void invoke(Object callback) {
        // The holder target and the fixed type go to the given callback, which must be an
        // ActionCallback or the cast fails.
        ContentHolder holder = (ContentHolder) target;
        ((ActionCallback) callback).onContentChanged(holder, type);
    }

    @Override
    public void onComplete(TaskResult taskResult) {
        // taskResult is not read; type decides what target is: 0 an Intent to complete, 1 a
        // Dispatcher whose completion gets null, and any other value a ScheduledFuture.
        switch (type) {
            case 0:
                IntentHandler.completeIntent((Intent) target);
                break;

            case 1: {
                Dispatcher dispatcher = (Dispatcher) target;
                dispatcher.completion.complete(null);
                break;
            }

            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }

    @Override
    public UiState buildResult(Object configResponse) {
        // configResponse is ignored; the state is built only from the owner target.
        ViewModelOwner viewModelOwner = (ViewModelOwner) target;
        return ViewModelUtils.createState(viewModelOwner);
    }
}

/*
 * Shows the update screen that downloads an installer package into the app's files directory and
 * then hands it to the system installer. onViewCreated decides whether to download or install.
 * installUpdate asks for install-from-unknown-sources permission when needed, and the result comes
 * back through onActivityResult. openInstaller falls back to startDownload when the file is
 * missing. startDownload either changes the state of an existing task in the shared download
 * registry, found by downloadId, or configures the shared download settings and submits a new task
 * whose callbacks report back to this fragment.
 */
package io.nn.lpop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evvavex.unknown.databinding.FragmentUpdateBinding;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFragment extends BaseFragment {
    /**
     * Holds the reflected binding property, which the view-binding delegate needs as its key on
     * every getBinding call.
     */
    public static final KProperty[] delegatedProperties;
    public final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding;
    /**
     * Id of the download task this fragment started; null until startDownload submits one.
     */
    public Integer downloadId;
    /**
     * Assigned in onViewCreated; read there to check the isDownloaded flag.
     */
    public SharedPreferences preferences;

    static {
        PropertyReference propertyReference = new PropertyReference(UpdateFragment.class, "getBinding()Lcom/evvavex/unknown/databinding/FragmentUpdateBinding;");
        kotlin.jvm.internal.Reflection.property1(propertyReference);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public UpdateFragment() {
        super(com.evvavex.unknown.R.layout.fragment_update, 3);
        this.binding = BindingDelegates.viewBinding(this, FragmentUpdateBinding.class);
    }

    public final FragmentUpdateBinding getBinding() {
        return (FragmentUpdateBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * Builds the path the same way startDownload does, so both refer to the same file.
     */
    public final void openInstaller() {
        File file = new File(requireActivity().getApplicationContext().getFilesDir().getAbsolutePath(), UrlUtils.getFileName(requireActivity()));
        if (file.exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The authority must equal the package name plus ".provider" to match the app's
            // declared FileProvider, or getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(requireActivity(), requireContext().getPackageName() + ".provider", file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                requireContext().startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Update failed, please download and install it from our website.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // If the file is missing there is nothing to install, so it downloads again instead.
        startDownload();
    }

    /**
     * State values come from the shared registry: 0 when no download was started, 7 when the
     * registry no longer has the task. Any status other than 2 or 3, including 0 and 7, falls
     * through to a fresh download.
     */
    public final void startDownload() {
        int status;
        Integer id = this.downloadId;
        if (id != null) {
            DownloadTask task = DownloadRegistry.getInstance().tasks.get(id);
            status = task != null ? task.state : 7;
        } else {
            status = 0;
        }
        if (status != 0) {
            // For a task in state 2, sets it to 3, resets the progress UI to zero, relabels the
            // button as update and hides the download panel.
            if (status == 2) {
                Intrinsics.checkNotNull(id);
                DownloadTask task = DownloadRegistry.getInstance().tasks.get(id);
                if (task != null) {
                    task.state = 3;
                }
                FragmentUpdateBinding binding = getBinding();
                binding.updateManageBtn.setText(getResources().getString(com.evvavex.unknown.R.string.update));
                binding.progressTxt.setText(com.evvavex.unknown.R.string.default_progress);
                ProgressBar progressBar = binding.downloadProgress;
                progressBar.setProgress(0);
                binding.progressPercent.setText("0%");
                progressBar.setIndeterminate(false);
                binding.downloadLayout.setVisibility(View.GONE);
                return;
            } else if (status == 3) {
                Intrinsics.checkNotNull(id);
                DownloadTask task = DownloadRegistry.getInstance().tasks.get(id);
                if (task != null) {
                    task.state = 1;
                    DownloadCore.getInstance().executors.executor.submit(new DownloadRunnable(task));
                }
                FragmentUpdateBinding binding = getBinding();
                binding.downloadProgress.setIndeterminate(true);
                binding.updateManageBtn.setText(com.evvavex.unknown.R.string.cancel);
                return;
            }
        }
        // Writes timeouts, user agent, HTTP client and database into the shared DownloadConfig
        // singleton, so the change affects every later download in the process.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        requireActivity();
        DownloadConfig config = DownloadConfig.INSTANCE;
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = httpClient;
        config.database = new DatabaseProvider(17);
        DownloadRegistry.getInstance();
        String link = requireArguments().getString("link");
        String absolutePath = requireActivity().getApplicationContext().getFilesDir().getAbsolutePath();
        String fileName = UrlUtils.getFileName(requireActivity());
        DownloadPriority priority = DownloadPriority.MEDIUM;
        DownloadTask task = new DownloadTask();
        task.url = link;
        task.dirPath = absolutePath;
        task.fileName = fileName;
        task.tag = null;
        task.priority = priority;
        // Double-checked lock on the config class: fills in the 20000 ms default only if the read
        // timeout is still zero.
        if (config.readTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000;
                }
            }
        }
        task.readTimeout = config.readTimeout;
        task.connectTimeout = DownloadTask.defaultConnectTimeout();
        task.userAgent = null;
        task.progressCallback = new UpdateDownloadCallback(this);
        task.startCallback = new UpdateDownloadCallback(this);
        task.statusListener = new UpdateDownloadListener(this);
        StringBuilder builder = new StringBuilder(task.url);
        String separator = File.separator;
        // The key is url, separator, directory, separator, file name, so the same link and target
        // always produce the same task id.
        String key = builder.append(separator).append(absolutePath).append(separator).append(fileName).toString();
        byte[] hash = null;
        try {
            hash = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("UnsupportedEncodingException", e2);
        }
        // Hex-encodes the MD5 digest with two lowercase digits per byte: byte -1 masks to 255 and
        // gives "ff", while byte 5 gives 5, which is padded to "05".
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            int i = b & 255;
            if (i < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(i));
        }
        // Reduces the 32-character hex string to an int through String.hashCode, so distinct keys
        // can collide on one id.
        task.id = hex.toString().hashCode();
        DownloadRegistry registry = DownloadRegistry.getInstance();
        // A task with the same id replaces any earlier entry in the registry.
        registry.tasks.put(task.id, task);
        task.state = 1;
        // Sequence numbers come from the registry's shared counter, so each new task gets a higher
        // one than the last.
        task.sequence = registry.counter.incrementAndGet();
        DownloadCore.getInstance().executors.executor.submit(new DownloadRunnable(task));
        // Recorded so later calls find this task and toggle its state instead of starting another.
        this.downloadId = task.id;
    }

    /**
     * Only a successful result for request 1234, the code installUpdate uses, retries the
     * installer; every other result shows the permission toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            openInstaller();
        } else {
            Toast.makeText(getContext(), "Permission required for installing update!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Must be assigned before the isDownloaded check below, which reads this field.
        preferences = requireContext().getSharedPreferences("rtstv", Context.MODE_PRIVATE);
        String absolutePath = requireActivity().getApplicationContext().getFilesDir().getAbsolutePath();
        String fileName = UrlUtils.getFileName(requireActivity());
        File file = new File(absolutePath, fileName);
        // A file that is present but not marked isDownloaded in preferences is downloaded again
        // rather than installed.
        if (!file.exists()) {
            startDownload();
        } else {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            } else if (sharedPreferences.getBoolean("isDownloaded", false)) {
                installUpdate();
            } else {
                startDownload();
            }
        }
        FragmentUpdateBinding binding = getBinding();
        // The click handler gets the same file and binding, so the button acts on the path
        // computed here.
        binding.updateManageBtn.setOnClickListener(new ViewClickListener(this, file, binding, 2));
        binding.webBtn.setOnClickListener(new OpenWebListener(this, 6));
        binding.size.setText(requireArguments().getString("size"));
    }

    /**
     * Below 1024 it returns the bare number with no unit; 1536 gives "1.50 KB" and 1048576 gives
     * "1.00 MB". String.format uses the default locale, so the decimal separator can be a comma.
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "";
        } else if (bytes < 1048576) {
            String size = String.format("%.2f KB", bytes / 1024.0d);
            Intrinsics.checkNotNullExpressionValue(size, "format(format, *args)");
            return size;
        } else if (bytes < 1073741824) {
            String size = String.format("%.2f MB", bytes / 1048576.0d);
            Intrinsics.checkNotNullExpressionValue(size, "format(format, *args)");
            return size;
        } else if (bytes < 1099511627776L) {
            String size = String.format("%.2f GB", bytes / 1.073741824E9d);
            Intrinsics.checkNotNullExpressionValue(size, "format(format, *args)");
            return size;
        } else {
            String size = String.format("%.2f TB", bytes / 1.099511627776E12d);
            Intrinsics.checkNotNullExpressionValue(size, "format(format, *args)");
            return size;
        }
    }

    /**
     * Before API 26 there is no per-app install permission, so the installer opens directly.
     */
    public final void installUpdate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            openInstaller();
        } else if (!requireContext().getPackageManager().canRequestPackageInstalls()) {
            // Opens the unknown-sources settings screen for this package; the answer returns to
            // onActivityResult with request code 1234.
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            String data = String.format("package:%s", requireContext().getPackageName());
            Intrinsics.checkNotNullExpressionValue(data, "format(format, *args)");
            startActivityForResult(intent.setData(Uri.parse(data)), 1234);
        } else {
            openInstaller();
        }
    }
}

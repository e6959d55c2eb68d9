package io.nn.lpop;

import android.content.ActivityNotFoundException;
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
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFragment extends BaseFragment {
    public static final KProperty[] delegatedProperties;
    public final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding;
    public Integer downloadId;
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

    public final void openInstaller() {
        File file = new File(requireActivity().getApplicationContext().getFilesDir().getAbsolutePath(), UrlUtils.getFileName(requireActivity()));
        if (file.exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(FileProvider.getUriForFile(requireActivity(), requireContext().getPackageName() + ".provider", file), "application/vnd.android.package-archive");
            intent.addFlags(268435456);
            intent.addFlags(1);
            try {
                requireContext().startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Update failed, please download and install it from our website.", 0).show();
                return;
            }
        }
        startDownload();
    }

    public final void startDownload() {
        int status;
        Integer num = this.downloadId;
        if (num != null) {
            int intValue = num.intValue();
            Map map = (Map) DownloadRegistry.getInstance().tasks;
            DownloadTask task = (DownloadTask) map.get(intValue);
            status = task != null ? task.state : 7;
        } else {
            status = 0;
        }
        if (status != 0) {
            if (status == 2) {
                Integer num2 = this.downloadId;
                Intrinsics.checkNotNull(num2);
                int intValue2 = num2;
                Map map2 = (Map) DownloadRegistry.getInstance().tasks;
                DownloadTask task2 = (DownloadTask) map2.get(intValue2);
                if (task2 != null) {
                    task2.state = 3;
                }
                FragmentUpdateBinding binding = getBinding();
                binding.updateManageBtn.setText(getResources().getString(com.evvavex.unknown.R.string.update));
                binding.progressTxt.setText(com.evvavex.unknown.R.string.default_progress);
                ProgressBar progressBar = binding.downloadProgress;
                progressBar.setProgress(0);
                binding.progressPercent.setText("0%");
                progressBar.setIndeterminate(false);
                binding.downloadLayout.setVisibility(8);
                return;
            } else if (status == 3) {
                Integer num3 = this.downloadId;
                Intrinsics.checkNotNull(num3);
                int intValue3 = num3;
                Map map3 = (Map) DownloadRegistry.getInstance().tasks;
                DownloadTask task3 = (DownloadTask) map3.get(intValue3);
                if (task3 != null) {
                    task3.state = 1;
                    DownloadCore.getInstance().executors.executor.submit(new DownloadRunnable(task3));
                }
                FragmentUpdateBinding binding2 = getBinding();
                binding2.downloadProgress.setIndeterminate(true);
                binding2.updateManageBtn.setText(com.evvavex.unknown.R.string.cancel);
                return;
            }
        }
        DefaultHttpClient httpClient = new DefaultHttpClient();
        requireActivity();
        DownloadConfig config = DownloadConfig.INSTANCE;
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = httpClient;
        config.database = new DatabaseProvider(17);
        DownloadRegistry.getInstance();
        String string = requireArguments().getString("link");
        String absolutePath = requireActivity().getApplicationContext().getFilesDir().getAbsolutePath();
        String fileName = UrlUtils.getFileName(requireActivity());
        DownloadPriority priority = DownloadPriority.MEDIUM;
        DownloadTask task4 = new DownloadTask();
        task4.url = string;
        task4.dirPath = absolutePath;
        task4.fileName = fileName;
        task4.tag = null;
        task4.priority = priority;
        if (config.readTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000;
                }
            }
        }
        task4.readTimeout = config.readTimeout;
        task4.connectTimeout = DownloadTask.defaultConnectTimeout();
        task4.userAgent = null;
        task4.progressCallback = new UpdateDownloadCallback(this);
        task4.startCallback = new UpdateDownloadCallback(this);
        task4.statusListener = new UpdateDownloadListener(this);
        StringBuilder builder = new StringBuilder(task4.url);
        String str2 = File.separator;
        String p = builder.append(str2).append(absolutePath).append(str2).append(fileName).toString();
        byte[] bArr = null;
        try {
            bArr = MessageDigest.getInstance("MD5").digest(p.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("UnsupportedEncodingException", e2);
        }
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            int i = b & 255;
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        task4.id = sb.toString().hashCode();
        DownloadRegistry registry = DownloadRegistry.getInstance();
        Map map4 = (Map) registry.tasks;
        map4.put(task4.id, task4);
        task4.state = 1;
        task4.sequence = ((AtomicInteger) registry.counter).incrementAndGet();
        DownloadCore.getInstance().executors.executor.submit(new DownloadRunnable(task4));
        this.downloadId = task4.id;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1234 && i2 == -1) {
            openInstaller();
        } else {
            Toast.makeText(getContext(), "Permission required for installing update!", 0).show();
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        preferences = requireContext().getSharedPreferences("rtstv", 0);
        String absolutePath = requireActivity().getApplicationContext().getFilesDir().getAbsolutePath();
        String fileName = UrlUtils.getFileName(requireActivity());
        File file = new File(absolutePath, fileName);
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
        binding.updateManageBtn.setOnClickListener(new ViewClickListener(this, file, binding, 2));
        binding.webBtn.setOnClickListener(new OpenWebListener(this, 6));
        String string = requireArguments().getString("size");
        binding.size.setText(string);
    }

    public static String formatFileSize(long j) {
        if (j < 1024) {
            return j + "";
        } else if (j < 1048576) {
            double d = j / 1024.0d;
            Object[] copyOf = Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1);
            String format = String.format("%.2f KB", Arrays.copyOf(copyOf, copyOf.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } else if (j < 1073741824) {
            double d2 = j / 1048576.0d;
            Object[] copyOf2 = Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1);
            String format2 = String.format("%.2f MB", Arrays.copyOf(copyOf2, copyOf2.length));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            return format2;
        } else if (j < 1099511627776L) {
            double d3 = j / 1.073741824E9d;
            Object[] copyOf3 = Arrays.copyOf(new Object[]{Double.valueOf(d3)}, 1);
            String format3 = String.format("%.2f GB", Arrays.copyOf(copyOf3, copyOf3.length));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            return format3;
        } else {
            double d4 = j / 1.099511627776E12d;
            Object[] copyOf4 = Arrays.copyOf(new Object[]{Double.valueOf(d4)}, 1);
            String format4 = String.format("%.2f TB", Arrays.copyOf(copyOf4, copyOf4.length));
            Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
            return format4;
        }
    }

    public final void installUpdate() {
        if (Build.VERSION.SDK_INT < 26) {
            openInstaller();
        } else if (!requireContext().getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            String data = String.format("package:%s", Arrays.copyOf(new Object[]{requireContext().getPackageName()}, 1));
            Intrinsics.checkNotNullExpressionValue(data, "format(format, *args)");
            startActivityForResult(intent.setData(Uri.parse(data)), 1234);
        } else {
            openInstaller();
        }
    }
}

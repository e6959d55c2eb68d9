package com.evvavex.unknown.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evvavex.unknown.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every layout inflates through its binding in the app's theme: a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {

    @Test
    public void everyLayoutBinds() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity context = controller.get();
        context.setTheme(R.style.AppTheme_NoActionBar);
        controller.setup();
        LayoutInflater inflater = LayoutInflater.from(context);
        Class<?>[] bindings = {ActivityMainBinding.class, ActivityPlayerBinding.class, ActivitySplashBinding.class,
                ActivityWebBinding.class, AdapterTrackBinding.class, CatItemBinding.class, ChannelItemBinding.class,
                ErrorLayoutBinding.class, ExoPlayerControlViewBinding.class, ExoTrackSelectionDialogBinding.class,
                FragmentRecyclerBinding.class, FragmentUpdateBinding.class, FragmentWebBinding.class,
                HeaderLayoutBinding.class, SponsorLyBinding.class, TrackSelectionDialogBinding.class};
        for (Class<?> binding : bindings) {
            Object bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, new FrameLayout(context), true);
            assertNotNull(binding.getSimpleName(), bound);
        }
        assertNotNull(ExoPlayerViewBinding.inflate(inflater, new FrameLayout(context)).pbPlayer);
    }
}

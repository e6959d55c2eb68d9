package io.nn.lpop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Mode 0 updates a SearchView in onTextChanged. Any other mode updates a TextInputLayout in
 * afterTextChanged, where mode 0 does nothing.
 */
public final class ViewTextWatcher implements TextWatcher {
    public final int mode;
    public final ViewGroup view;

    public ViewTextWatcher(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.view = viewGroup;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                SearchView searchView = (SearchView) this.view;
                boolean isEmpty = TextUtils.isEmpty(searchView.getQuery());
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled()); // the same value; SearchView then updates its buttons
                // The voice button shows only when voice search is on, the view is not iconified and
                // the text is empty; the go button is then hidden.
                int voiceVisibility = View.GONE;
                if (isEmpty && !searchView.isIconified() && searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).getVisibility() == View.VISIBLE) {
                    searchView.findViewById(androidx.appcompat.R.id.search_go_btn).setVisibility(View.GONE);
                    voiceVisibility = View.VISIBLE;
                }
                searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).setVisibility(voiceVisibility);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                break;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.view;
                textInputLayout.refreshDrawableState(); // updates the label state, animated when laid out and enabled
                if (textInputLayout.getPlaceholderText() != null) {
                    textInputLayout.setPlaceholderText(textInputLayout.getPlaceholderText()); // the same text; the placeholder is then shown or hidden
                    break;
                }
                break;
        }
    }
}

package io.nn.lpop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                SearchView searchView = (SearchView) this.view;
                CharSequence text = searchView.getQuery();
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled()); // the same value; SearchView then updates its buttons
                // 8 is View.GONE and 0 is View.VISIBLE. The voice button shows only when voice search
                // is on, the view is not iconified and the text is empty; the go button is then hidden.
                int i4 = 8;
                if (isEmpty && !searchView.isIconified() && searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).getVisibility() == 0) {
                    searchView.findViewById(androidx.appcompat.R.id.search_go_btn).setVisibility(8);
                    i4 = 0;
                }
                searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).setVisibility(i4);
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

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
                Editable text = searchView.p.getText();
                searchView.a0 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.x(!isEmpty);
                // 8 is View.GONE and 0 is View.VISIBLE. w shows only when V is set, O is not and
                // the text is empty, and u is then hidden.
                int i4 = 8;
                if (searchView.V && !searchView.O && isEmpty) {
                    searchView.u.setVisibility(8);
                    i4 = 0;
                }
                searchView.w.setVisibility(i4);
                searchView.t();
                searchView.w();
                // W holds the text from the previous call, so an unchanged query is not reported
                // to the listener.
                if (searchView.K != null && !TextUtils.equals(charSequence, searchView.W)) {
                    QueryTextListener queryTextListener = searchView.K;
                    charSequence.toString();
                    queryTextListener.getClass();
                }
                searchView.W = charSequence.toString();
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
                boolean z = !textInputLayout.U0;
                textInputLayout.u(z, false);
                if (textInputLayout.k) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.s) {
                    textInputLayout.v(editable);
                    break;
                }
                break;
        }
    }
}

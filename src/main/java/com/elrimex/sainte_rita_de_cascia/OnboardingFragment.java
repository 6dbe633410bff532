/*
 * Shows one of four onboarding pages, chosen by a type string from the fragment arguments, and
 * keeps the text field on pages 2 and 3 in step with stored preferences. onCreateView inflates the
 * page, fills the field from Constants.getPrefsByKey and attaches two listeners. Losing focus
 * calls saveText. The keyboard Done action saves the same way and then asks the hosting
 * OnboardingActivity to hide the keyboard. Both save paths write under the key from
 * Constants.getKeyByTag for the field and current type, the same key used to fill it, so earlier
 * text reappears when the page is rebuilt. Empty text is never written, so clearing the field
 * leaves the old stored value in place.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class OnboardingFragment extends Fragment {

    View view;
    /**
     * Assigned only on pages 2 and 3, the same two types for which saveText and the Done handler
     * read it.
     */
    EditText editText;
    /**
     * Defaults to page 1 and is replaced from the arguments in onCreateView before either listener
     * can fire.
     */
    String type = Constants.ONBOARDING_SCREEN_1;

    View.OnFocusChangeListener textFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Saving when focus is lost covers edits the user leaves without pressing Done.
            if (hasFocus == false) {
                saveText();
            }
        }
    };

    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Any Done action is reported as handled by returning true, even on a page without a
            // text field. Other actions return false so the system applies its default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                boolean needSave = false;
                switch (type) {
                    case Constants.ONBOARDING_SCREEN_2:
                    case Constants.ONBOARDING_SCREEN_3:
                        needSave = true;
                        break;
                }

                if (needSave) {

                    String text = textView.getText().toString();
                    Log.d("onEditorAction", "TEXT ======== onEditorAction() " + type + " = " + text);
                    // Example: on page 3 with text "", nothing is written but the keyboard is
                    // still hidden.
                    if (!TextUtils.isEmpty(text)) {
                        Constants.savePrefsByKey(getActivity(), Constants.getKeyByTag(textView, type), text);
                    }

                    ((OnboardingActivity) getActivity()).hideKeyboard();
                }

                return true;
            }
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Reset first so each call to onCreateView starts from page 1 when no arguments are set.
        type = Constants.ONBOARDING_SCREEN_1;
        if (bundle != null) {
            type = bundle.getString(Constants.ONBOARDING_TYPE_KEY);
        }

        switch (type) {
            case Constants.ONBOARDING_SCREEN_1:
                view = inflater.inflate(R.layout.onbording_screen1, container, false);
                break;
            case Constants.ONBOARDING_SCREEN_2:
                view = inflater.inflate(R.layout.onbording_screen2, container, false);
                editText = view.findViewById(R.id.edtxt1);
                editText.setOnFocusChangeListener(textFocus);
                // The field is filled from the same key the save paths write to, so it shows the
                // last non-empty value entered on this page.
                String name1 = Constants.getKeyByTag(editText, Constants.ONBOARDING_SCREEN_2);
                String value1 = Constants.getPrefsByKey(getActivity(), name1);
                editText.setText(value1);
                editText.setOnEditorActionListener(editorListener);
                break;
            case Constants.ONBOARDING_SCREEN_3:
                view = inflater.inflate(R.layout.onbording_screen3, container, false);
                editText = view.findViewById(R.id.edtxt1);
                editText.setOnFocusChangeListener(textFocus);
                String name2 = Constants.getKeyByTag(editText, Constants.ONBOARDING_SCREEN_3);
                String value2 = Constants.getPrefsByKey(getActivity(), name2);
                editText.setText(value2);
                editText.setOnEditorActionListener(editorListener);
                break;
            case Constants.ONBOARDING_SCREEN_4:
                view = inflater.inflate(R.layout.onbording_screen4, container, false);
                break;
        }

        return view;
    }

    /**
     * Returns true when the current type has a text field (pages 2 and 3), whether or not anything
     * was written. For example, empty text on page 2 writes nothing and still returns true. Other
     * types return false without reading editText.
     */
    boolean saveText() {
        boolean needSave = false;
        switch (type) {
            case Constants.ONBOARDING_SCREEN_2:
            case Constants.ONBOARDING_SCREEN_3:
                needSave = true;
                break;
        }

        if (needSave) {
            String text = editText.getText().toString();
            Log.d("saveText", "TEXT ======== Focus " + text + " tag " + type);
            if (!TextUtils.isEmpty(text)) {
                Constants.savePrefsByKey(getActivity(), Constants.getKeyByTag(editText, type), text);
            }
            return true;
        }

        return false;
    }
}

/*
 * Shows a non-cancelable dialog with a title and a text that must be set through setTitle and
 * setText before show, and the close button is the only way to dismiss it.
 */
package de.lansavo.fifa19guide.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.gui.helper.OnSingleClickListener;

public class DialogFragmentDefault extends DialogFragment
{
    /**
     * Both default to empty strings, so a dialog shown without the setters displays blank text.
     */
    private String _title = "";
    private String _text = "";

    // dialog

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    public void show(FragmentManager fm, String tag)
    {
        // Committing with state loss allowed avoids an exception when show is called after the
        // activity saved its state.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dlg_default, container);

        // After recreation the title and text are lost because they are kept only in fields, so
        // the dialog closes itself instead of showing empty content.
        if (savedInstanceState != null)
        {
            dismissAllowingStateLoss();
            return null;
        }

        SetControlEvents(view);

        Dialog dialog = this.getDialog();
        dialog.getWindow().setDimAmount(0.85f);

        return view;
    }

    private void SetControlEvents(View view)
    {
        // text view title
        TextView tvDefaultTitle = (TextView) view.findViewById(R.id.dlg_default_tv_title);
        tvDefaultTitle.setText(_title);

        // text view text
        TextView tvDefaultText = (TextView) view.findViewById(R.id.dlg_default_tv_text);
        tvDefaultText.setText(_text);

        // close button
        LinearLayout llBtnClose = (LinearLayout) view.findViewById(R.id.dlg_default_ll_btn_close);
        // Since onCreate made the dialog non-cancelable, this listener is the only path that
        // closes it.
        llBtnClose.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                dismissAllowingStateLoss();
            }
        });
    }

    public void setTitle(String title)
    {
        this._title = title;
    }

    public void setText(String text)
    {
        this._text = text;
    }
}

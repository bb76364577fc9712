/*
 * A TextView that sets the typeface from GlobFuncs.getEaSportsTypeface in both constructors, so
 * views built in code and views inflated from XML layouts get the same font.
 */
package de.lansavo.fifa19guide.gui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import de.lansavo.fifa19guide.GlobFuncs;

public class EaSportTextView extends TextView {
    private Context _context;

    public EaSportTextView(Context context) {
        super(context);
        this._context = context;
        this.init();
    }

    public EaSportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
        this.init();
    }

    private void init ()
    {
        setTypeface( GlobFuncs.getEaSportsTypeface(_context) );
    }
}

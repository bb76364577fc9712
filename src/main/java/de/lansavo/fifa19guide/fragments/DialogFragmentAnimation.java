/*
 * Shows a modal dialog for one control entry with its title, a favorite toggle, info views built
 * from the entry's view list, and optionally a looping controller frame animation and a looping
 * video. setControlInfo must be called before show, because onCreateView reads the entry at once;
 * setPosition and setDialogFragmentAnimationInterface are optional. onCreateView binds the views
 * and hides both media panes. onViewCreated then waits for the first layout pass, so that the
 * measured heights of the surrounding views are known, before it decides which media exist, sizes
 * the dialog and panes, and starts playback. On dismissal the listener receives the entry and the
 * position.
 */
package de.lansavo.fifa19guide.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import de.lansavo.fifa19guide.Constants;
import de.lansavo.fifa19guide.GlobFuncs;
import de.lansavo.fifa19guide.Log;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types;
import de.lansavo.fifa19guide.gui.helper.OnSingleClickListener;
import de.lansavo.fifa19guide.main.IMainActivity;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.io.File;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class DialogFragmentAnimation extends DialogFragment
{
    /**
     * Callback fired from onDismiss with the shown entry, whose favorite flag may have been
     * toggled in the dialog, and the position passed to setPosition.
     */
    public interface IDialogFragmentAnimation
    {
        void onDismiss(Types.TControlInfo controlInfo, int position);
    }

    // constants

    private final int VIDEO_EDGE_HEIGHT_DP = 5;
    private final int VIDEO_EDGE_WIDTH_DP = 5;

    // variables

    protected IMainActivity _mainActivityInterface;

    /**
     * Stays null unless setDialogFragmentAnimationInterface is called, in which case nobody is
     * notified on dismissal.
     */
    private IDialogFragmentAnimation _dialogFragmentAnimationInterface = null;

    private View _view;
    /**
     * Read in setControlEvents and in the layout listener without a null check, so it must be set
     * before the view is created.
     */
    private Types.TControlInfo _controlInfo;
    /**
     * Not used for layout; it is only handed back unchanged in onDismiss and is 0 if setPosition
     * was never called.
     */
    private int _postion;
    /**
     * Set only inside the layout listener when the matching asset exists; each flag also decides
     * whether the other pane gets half of the available space.
     */
    private boolean _showControllerAnimation = false;
    private boolean _showVideoAnimation = false;

    private LinearLayout _llDialog;
    private LinearLayout _llTitle;
    private LinearLayout _llMain;
    private FlowLayout _flControlInfo;
    private View _viewDividerTop;
    private View _viewDividerMiddle;
    private View _viewDividerBottom;
    private View _viewPaddingTop;
    private View _viewPaddingMiddle;
    private View _viewPaddingBottom;

    private TextView _tvTitle;
    private LinearLayout _llBtnClose;

    private LinearLayout _llController;
    private ImageView _imgController;

    private LinearLayout _llVideoAnimation;
    private VideoView _vwVideoAnimation;
    private View _viewVideoEdgeTop;
    private View _viewVideoEdgeBottom;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Back press and outside touches do not close the dialog; only the close button does.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    public void show(FragmentManager fm, String tag)
    {
        // Committing with state loss allowed keeps a call after the activity saved its state from
        // throwing, at the cost that the dialog may not survive a restore.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        _view = inflater.inflate(R.layout.dlg_animation, container);

        // A recreated instance has no entry, because _controlInfo lives only in a field, so it
        // closes itself instead of building a view that would fail on the null entry.
        if (savedInstanceState != null)
        {
            dismissAllowingStateLoss();
            return null;
        }

        setControlEvents(_view);

        // prevent for orientation change
        setRetainInstance(true);

        // A dim amount of 0.85 darkens the activity behind the dialog almost completely.
        Dialog dialog = this.getDialog();
        dialog.getWindow().setDimAmount(0.85f);

        return _view;
    }

    private void setControlEvents(View view)
    {
        try
        {
            // If the activity does not implement IMainActivity, the cast fails and is caught, the
            // field stays null, and favorite taps then do nothing.
            _mainActivityInterface = ((IMainActivity) getActivity());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        _llDialog = (LinearLayout) view.findViewById(R.id.animation_ll_dialog);
        _llTitle = (LinearLayout) view.findViewById(R.id.animation_ll_title);
        _llMain = (LinearLayout) view.findViewById(R.id.animation_ll_main);
        _flControlInfo = (FlowLayout) view.findViewById(R.id.animation_fl_info);
        _viewDividerTop = view.findViewById(R.id.animation_view_divider_top);
        _viewDividerMiddle = view.findViewById(R.id.animation_view_divider_middle);
        _viewDividerBottom = view.findViewById(R.id.animation_view_divider_bottom);
        _viewPaddingTop = view.findViewById(R.id.animation_view_padding_top);
        _viewPaddingMiddle = view.findViewById(R.id.animation_view_padding_middle);
        _viewPaddingBottom = view.findViewById(R.id.animation_view_padding_bottom);

        _tvTitle = (TextView) view.findViewById(R.id.animation_tv_title);
        _tvTitle.setText(_controlInfo.getTitleResId());
        _llBtnClose = (LinearLayout) view.findViewById(R.id.animation_ll_btn_close);
        _llBtnClose.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                dismissAllowingStateLoss();
            }
        });

        final ImageView imgAnimationItemFavorite = (ImageView) view.findViewById(R.id.animation_item_img_favorite);
        imgAnimationItemFavorite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The local flag and icon change only when the activity reports success, so a
                // failed add or remove leaves the entry and the icon unchanged.
                if (_controlInfo.isFavorite())
                {
                    if (_mainActivityInterface != null)
                    {
                        if (_mainActivityInterface.onRemoveFavorite(_controlInfo) == true)
                        {
                            _controlInfo.setFavorite(false);
                            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_no_favorite);
                        }
                    }
                }
                else
                {
                    if (_mainActivityInterface != null)
                    {
                        if (_mainActivityInterface.onAddFavorite(_controlInfo) == true)
                        {
                            _controlInfo.setFavorite(true);
                            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_favorite);
                        }
                    }
                }
            }
        });

        // Sets the initial icon to match the entry's stored favorite state.
        if (_controlInfo.isFavorite())
        {
            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_favorite);
        }
        else
        {
            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_no_favorite);
        }

        ArrayList<View> viewList = GlobFuncs.createViewList(getActivity(), _controlInfo.getViewList());

        // Existing children are cleared first so the FlowLayout holds exactly the views built from
        // the entry.
        _flControlInfo.removeAllViews();
        for (int i = 0; i < viewList.size(); i++)
        {
            _flControlInfo.addView(viewList.get(i));
        }

        _llController = (LinearLayout) view.findViewById(R.id.animation_ll_controller);
        // Both media panes start hidden and become visible only when showControllerAnimation or
        // showVideoAnimation loads its content successfully.
        _llController.setVisibility(View.GONE);
        _imgController = (ImageView) view.findViewById(R.id.animation_img_controller);

        _llVideoAnimation = (LinearLayout) view.findViewById(R.id.animation_ll_video);
        _llVideoAnimation.setVisibility(View.GONE);
        _vwVideoAnimation = (VideoView) view.findViewById(R.id.animation_video);
        _viewVideoEdgeTop = view.findViewById(R.id.animation_view_video_edge_top);
        _viewVideoEdgeBottom = view.findViewById(R.id.animation_view_video_edge_bottom);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Sizing needs the real heights of the title, info and divider views, which are zero until
        // the first layout, so the work is deferred to this listener.
        final ViewTreeObserver.OnGlobalLayoutListener vto = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first so it runs once; the setLayoutParams calls
                // below cause further layouts that would otherwise trigger it again. On API 16 and
                // later the method is removeOnGlobalLayoutListener, and older versions use
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // -1 means no animation, and showControllerAnimation ignores any id that is not
                // positive.
                int controllerAnimationResId = -1;
                File videoAnimationFile = null;

                // With an empty control id no media is looked up, both flags stay false, and only
                // the dialog size is applied.
                if (!_controlInfo.getControlId().equals(""))
                {
                    controllerAnimationResId = GlobFuncs.getControllerAnimationResId(getActivity(), _controlInfo.getControlId());

                    if (GlobFuncs.isControllerAnimationAvailable(getActivity(), _controlInfo.getControlId()))
                    {
                        _showControllerAnimation = true;
                    }
                    else
                    {
                        _llController.setVisibility(View.GONE);
                    }

                    videoAnimationFile = GlobFuncs.getVideoAnimationFile(getActivity(), _controlInfo.getControlId());

                    if (GlobFuncs.isVideoAnimationAvailable(getActivity(), _controlInfo.getControlId()))
                    {
                        _showVideoAnimation = true;
                    }
                    else
                    {
                        _llVideoAnimation.setVisibility(View.GONE);
                    }
                }

                // Both availability flags must be decided before either pane is sized, because
                // each size depends on whether the other pane is shown.
                setDialogSize();
                if (_showControllerAnimation == true)
                {
                    setControllerAnimationSize(_showVideoAnimation);
                    showControllerAnimation(controllerAnimationResId);
                }
                if (_showVideoAnimation == true)
                {
                    setVideoAnimationSize(_showControllerAnimation);
                    showVideoAnimation(videoAnimationFile);
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(vto);
    }

    private void setDialogSize()
    {
        // set dialog size
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // In landscape the dialog takes a fixed 90% of the screen in both directions, while in
            // portrait its height follows its content.
            _llDialog.setLayoutParams(new LinearLayout.LayoutParams(getMaxDialogWidth(), getMaxDialogHeight()));
        }
        else
        {
            _llDialog.setLayoutParams(new LinearLayout.LayoutParams(getMaxDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void setControllerAnimationSize(boolean showVideo)
    {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // In landscape the panes sit side by side, so the controller gets half the width when
        // video is also shown; in portrait they stack, so it gets half the height. The division is
        // integer division before Math.round, so a content width of 1001 gives 500.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (showVideo == true)
            {
                width = Math.round(getMaxContentWidth() / 2);
            }
            else
            {
                width = getMaxContentWidth();
            }
        }
        else
        {
            if (showVideo == true)
            {
                height = Math.round(getMaxContentHeight() / 2);
            }
        }
        _llController.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    /**
     * Fits the video at a 1.6:1 ratio and subtracts twice the edge height for the strips above and
     * below it. Example in landscape with the controller shown, a content width of 1000 and 5 dp =
     * 10 px: width 500, height round(312.5) = 313 − 20 = 293, width round(468.8) = 469.
     */
    private void setVideoAnimationSize(boolean showController)
    {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (showController == true)
            {
                width = Math.round(getMaxContentWidth() / 2);
                height = Math.round(width / 1.6f) - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2);
                width = Math.round(height * 1.6f);
            }
            else
            {
                // Without the controller the video uses 90% of the content width instead of half.
                width = Math.round(getMaxContentWidth() * 0.9f);
                height = Math.round(width / 1.6f) - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2);
                width = Math.round(height * 1.6f);
            }

            // If the derived height does not fit the content area, the height is clamped to the
            // content height minus both edges and the width is derived again from 1.6.
            if (height > getMaxContentHeight())
            {
                height = getMaxContentHeight() - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2);
                width = Math.round(height * 1.6f);
            }
        }
        else
        {
            if (showController == true)
            {
                // In portrait the height drives the size: half or 90% of the content height minus
                // both edges, with the width derived at 1.6 times the height.
                height = Math.round(getMaxContentHeight() / 2) - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2);
                width = Math.round(height * 1.6f);
            }
            else
            {
                height = Math.round(getMaxContentHeight() * 0.9f) - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2);
                width = Math.round(height * 1.6f);
            }

            // If that width is wider than the content width minus twice the edge size, the width
            // is clamped and the height is derived from it as width / 1.6, with no further edge
            // subtraction.
            if (width > (getMaxContentWidth() - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2)))
            {
                width = getMaxContentWidth() - (GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP) * 2);
                height = Math.round(width / 1.6f);
            }
        }

        // Caps the video at 1680×1050 px, which keeps the 1.6 ratio whatever the screen size.
        if (width > 1680)
        {
            width = 1680;
            height = 1050;
        }

        _vwVideoAnimation.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // VideoView draws on a separate surface, and placing it on top keeps it above the dialog
        // window.
        _vwVideoAnimation.setZOrderOnTop(true);

        // The edge strips match the video width and are each one edge height tall, which matches
        // the two edge heights subtracted from the video height above.
        _viewVideoEdgeTop.setLayoutParams(new LinearLayout.LayoutParams(width, GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP)));
        _viewVideoEdgeBottom.setLayoutParams(new LinearLayout.LayoutParams(width, GlobFuncs.getPxFromDp(getActivity(), VIDEO_EDGE_HEIGHT_DP)));
    }

    /**
     * The background comes from the console type and the controller color setting, and the
     * foreground is the frame animation resource.
     */
    private void showControllerAnimation(int resId)
    {
        // load controller animation image background by settings and animation image
        if (resId > 0)
        {
            try
            {
                Constants.EControllerColor settingControllerColor = ApplicationSettings.getInstance(getActivity()).getControllerColor();
                boolean controllerOk = false;

                switch (ApplicationSettings.getInstance(getActivity()).getConsoleType())
                {
                    case PLAYSTATION:
                        _imgController.setBackgroundResource(settingControllerColor.getResBackgroundPSImgId());
                        controllerOk = true;
                        break;

                    case XBOX:
                        _imgController.setBackgroundResource(settingControllerColor.getResBackgroundXboxImgId());
                        controllerOk = true;
                        break;

                    // For any other console type the pane stays hidden and no image is set.
                    default:
                        break;
                }

                if (controllerOk == true)
                {
                    _imgController.setImageResource(resId);

                    // If the resource is not an AnimationDrawable, this cast throws; the catch
                    // logs it and hides the pane.
                    final AnimationDrawable drawableAnimation = (AnimationDrawable) _imgController.getDrawable();
                    // start is posted so it runs on a later pass of the UI message loop, after the
                    // current layout callback has returned.
                    _imgController.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            drawableAnimation.start();
                        }
                    });

                    _llController.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception ex)
            {
                Log.Console(getActivity(), "showControllerAnimation " + ex.getMessage(), Log.LogLevel.EXCEPTION);
                _llController.setVisibility(View.GONE);
            }
        }
    }

    private void showVideoAnimation(File videoAnimationFile)
    {
        // load video animation
        if (videoAnimationFile != null && videoAnimationFile.exists())
        {
            try
            {
                _llVideoAnimation.setVisibility(View.VISIBLE);
                _vwVideoAnimation.setVideoURI(Uri.fromFile(videoAnimationFile));
                // Looping and playback are set up only once the player is prepared, because the
                // URI loads asynchronously.
                _vwVideoAnimation.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                {
                    @Override
                    public void onPrepared(MediaPlayer mp)
                    {
                        mp.setLooping(true);
                        _vwVideoAnimation.start();
                        _vwVideoAnimation.requestFocus();
                    }
                });
            }
            catch (Exception ex)
            {
                Log.Console(getActivity(), "showVideoAnimation " + ex.getMessage(), Log.LogLevel.EXCEPTION);
                _llVideoAnimation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        // The callback gets the entry object, so favorite changes made in the dialog are visible
        // to the receiver.
        if (_dialogFragmentAnimationInterface != null)
        {
            _dialogFragmentAnimationInterface.onDismiss(_controlInfo, _postion);
        }
    }

    public void setDialogFragmentAnimationInterface(IDialogFragmentAnimation dialogFragmentAnimationInterface)
    {
        this._dialogFragmentAnimationInterface = dialogFragmentAnimationInterface;
    }

    public void setControlInfo(Types.TControlInfo controlInfo)
    {
        this._controlInfo = controlInfo;
    }

    public void setPosition(int postion)
    {
        this._postion = postion;
    }

    // private helper
    private int getMaxContentHeight()
    {
        // Subtracts the measured heights of everything except the media panes from the maximum
        // dialog height, so it is only meaningful after layout. Portrait also subtracts the middle
        // padding because the panes stack with it between them; in landscape that padding is taken
        // from the width instead. Example: 1663 − 600 px of other views = 1063.
        int maxContentHeight = 0;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            maxContentHeight = getMaxDialogHeight() - _llTitle.getHeight() - _flControlInfo.getHeight() - _viewDividerTop.getHeight() - _viewDividerMiddle.getHeight() - _viewDividerBottom.getHeight() - _viewPaddingTop.getHeight() - _viewPaddingBottom.getHeight() - _llBtnClose.getHeight();
        }
        else
        {
            maxContentHeight = getMaxDialogHeight() - _llTitle.getHeight() - _flControlInfo.getHeight() - _viewDividerTop.getHeight() - _viewDividerMiddle.getHeight() - _viewDividerBottom.getHeight() - _viewPaddingTop.getHeight() - _viewPaddingMiddle.getHeight() - _viewPaddingBottom.getHeight() - _llBtnClose.getHeight();
        }

        return maxContentHeight;
    }

    private int getMaxContentWidth()
    {
        int maxContentWidth = 0;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // In landscape the middle padding sits between the side-by-side panes, so its width is
            // not available to them.
            maxContentWidth = getMaxDialogWidth() - _viewPaddingMiddle.getWidth();
        }
        else
        {
            maxContentWidth = getMaxDialogWidth();
        }

        return maxContentWidth;
    }

    private int getMaxDialogWidth()
    {
        // 90% of the display width, for example 1080 px gives 972.
        return Math.round(GlobFuncs.getDiplayWidthInPx(getActivity()) * 0.9f);
    }

    private int getMaxDialogHeight()
    {
        // 90% of the display height without the status bar, for example (1920 − 72) × 0.9 =
        // 1663.2, which rounds to 1663.
        return Math.round((GlobFuncs.getDiplayHeightInPx(getActivity()) - GlobFuncs.getStatusBarHeight(getActivity())) * 0.9f);
    }
}

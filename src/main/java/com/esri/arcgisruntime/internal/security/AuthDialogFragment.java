package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.AuthenticationChallenge;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base auth dialog fragment. initialize(int, challenge) stores the arguments, and onCreateDialog builds
 * the dialog from them. Text colors titleColor and textColor are read from the dialog theme.
 */
public abstract class AuthDialogFragment extends android.app.DialogFragment {

  private int mLayoutId;

  protected Object result;
  protected int titleColor;
  protected int textColor;

  /**
   * Store the arguments needed to build the auth dialog.
   * @param alertDialogLayout    ID of the layout XML file describing the layout
   * @param challenge            challenge which contains information about the
   *                             authentication to be performed
   */
  public void initialize(int alertDialogLayout, AuthenticationChallenge challenge) {
    //Create a bundle with the layout id and the challenge details, which will be used in onCreateDialog.
    Bundle args = new Bundle();
    args.putInt("layout_id", alertDialogLayout);
    args.putString("challenge_type", challenge.getType().toString());
    args.putString("challenge_uri", challenge.getRemoteResource().getUri());
    // True when the challenged resource already carried a credential.
    args.putBoolean("invalid_challenge_creds", challenge.getRemoteResource().getCredential() != null);
    args.putSerializable("exception", challenge.getException());
    // This must happen before the dialog is created. Otherwise getArguments() in onCreateDialog
    // returns null.
    setArguments(args);
  }

  /**
   * Handle sending results back to the main activity.
   *
   * @param activity activity that the fragment is associated with
   * @param intent information about the state of the challenge
   */
  public void notifyResult(Activity activity, Intent intent) {
    // A null intent is replaced by a plain completion broadcast with no extras.
    if (intent == null) {
      // Create an empty intent that signals
      // that the challenge finished
      intent = new Intent("arcgis_auth_challenge_complete");
    }
    // Broadcast the result of the challenge.
    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
  }

  /**
   * Retrieve the initial challenge data.
   *
   * @return  object representing information about the challenge
   */
  public Object getResult() {
    return result;
  }

  /**
   * Configure the different elements in the dialog that will be shown to the user.
   *
   * @param builder AlertDialog.Builder which will be used to create the dialog (may be customized here)
   * @param view the dialog view which will display all the different elements in the dialog
   */
  public abstract void buildDialog(AlertDialog.Builder builder, View view);

  /**
   * Handle the setting of listeners that must be specified after the AlertDialog is constructed
   * (particularly for overriding auto-dismiss when certain buttons are clicked).
   *
   * @param dialog the dialog constructed by builder.show, some listeners can only be set after show()
   */
  public void attachTextWatchers(AlertDialog dialog) {
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling sends a plain completion broadcast.
    notifyResult(getActivity(), null);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = new ContextThemeWrapper(getActivity(), R.style.arcgisruntime_theme_auth_dialog);
    // Order matters: index 0, the primary color, goes to titleColor, and index 1, the secondary
    // color, goes to textColor.
    final int[] textColorAttributes = new int[] {android.R.attr.textColorPrimary, android.R.attr.textColorSecondary};

    // Set colors.
    TypedArray textColorArray = context.getTheme().obtainStyledAttributes(textColorAttributes);
    // -1 is the fallback when the theme lacks the attribute. As an ARGB int this is opaque white.
    titleColor = textColorArray.getColor(0, -1);
    textColor = textColorArray.getColor(1, -1);
    // The TypedArray is recycled only after both colors have been read.
    textColorArray.recycle();

    Bundle args = getArguments();
    mLayoutId = args.getInt("layout_id");
    String challengeUri = args.getString("challenge_uri");
    //Create the dialog builder, and add the layout. Finally, create the dialog and show it.
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(mLayoutId, null);

    // Set colors.
    TextView dialogHostname = view.findViewById(R.id.auth_hostname);
    dialogHostname.setText(challengeUri);
    dialogHostname.setTextColor(titleColor);

    View separator = view.findViewById(R.id.auth_separator);
    separator.setBackgroundColor(textColor);

    // Perform operations specific to each dialog.
    buildDialog(builder, view);

    AlertDialog dialog = builder.show();
    // Called after show(), because listeners on the buttons can only be replaced once the buttons
    // exist.
    attachTextWatchers(dialog);
    return dialog;
  }
}

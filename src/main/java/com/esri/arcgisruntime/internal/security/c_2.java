package com.esri.arcgisruntime.internal.security;

import broadcast.LocalBroadcaster;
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

/**
 * Base auth dialog fragment. a(int, challenge) stores the arguments, and onCreateDialog builds the
 * dialog from them. Text colors a and b are read from the dialog theme.
 */
public abstract class c_2 extends com.esri.arcgisruntime.internal.util.c_2 {

  private int mLayoutId;

  protected Object c;
  protected int a;
  protected int b;

  /**
   * Store the arguments needed to build the auth dialog.
   * @param alertDialogLayout    ID of the layout XML file describing the layout
   * @param challenge            challenge which contains information about the
   *                             authentication to be performed
   */
  public void a(int alertDialogLayout, AuthenticationChallenge challenge) {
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
  public void a(Activity activity, Intent intent) {
    // A null intent is replaced by a plain completion broadcast with no extras.
    if (intent == null) {
      // Create an empty intent that signals
      // that the challenge finished
      intent = new Intent("arcgis_auth_challenge_complete");
    }
    // Broadcast the result of the challenge.
    LocalBroadcaster.getInstance(activity).send(intent);
  }

  /**
   * Retrieve the initial challenge data.
   *
   * @return  object representing information about the challenge
   */
  public Object a() {
    return c;
  }

  /**
   * Configure the different elements in the dialog that will be shown to the user.
   *
   * @param builder AlertDialog.Builder which will be used to create the dialog (may be customized here)
   * @param view the dialog view which will display all the different elements in the dialog
   */
  public abstract void a(AlertDialog.Builder builder, View view);

  /**
   * Handle the setting of listeners that must be specified after the AlertDialog is constructed
   * (particularly for overriding auto-dismiss when certain buttons are clicked).
   *
   * @param dialog the dialog constructed by builder.show, some listeners can only be set after show()
   */
  public void a(AlertDialog dialog) {
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling sends a plain completion broadcast.
    a(getActivity(), null);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = new ContextThemeWrapper(getActivity(), R.style.arcgisruntime_theme_auth_dialog);
    // Order matters: index 0, the primary color, goes to a, and index 1, the secondary color, goes
    // to b.
    final int[] textColorAttributes = new int[] {android.R.attr.textColorPrimary, android.R.attr.textColorSecondary};

    // Set colors.
    TypedArray textColorArray = context.getTheme().obtainStyledAttributes(textColorAttributes);
    // -1 is the fallback when the theme lacks the attribute. As an ARGB int this is opaque white.
    a = textColorArray.getColor(0, -1);
    b = textColorArray.getColor(1, -1);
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
    dialogHostname.setTextColor(a);

    View separator = view.findViewById(R.id.auth_separator);
    separator.setBackgroundColor(b);

    // Perform operations specific to each dialog.
    a(builder, view);

    AlertDialog dialog = builder.show();
    // Called after show(), because listeners on the buttons can only be replaced once the buttons
    // exist.
    a(dialog);
    return dialog;
  }
}

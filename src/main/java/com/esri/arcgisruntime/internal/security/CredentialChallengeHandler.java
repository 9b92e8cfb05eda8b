package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.CertificateCredential;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Blocks a caller thread in requestCredential until a completion broadcast arrives, then hands
 * back whatever result was recorded for that challenge.
 */
public final class CredentialChallengeHandler {
  private final Object mLock = new Object();

  private final Activity mContext;

  /**
   * Written by the picker callback or copied from the dialog before notify, read and cleared by
   * the waiting thread.
   */
  private Object mResults;

  private AuthDialogFragment mDialogFrag;

  /** Set under mLock when the completion broadcast arrives, read and cleared by the waiting thread. */
  private boolean mComplete;

  /**
   * Receives the completion broadcast for one challenge; a "pick_certificate" extra reopens the
   * system certificate picker instead of completing.
   */
  public class ChallengeReceiver extends BroadcastReceiver {
    AuthenticationChallenge challenge;
    public ChallengeReceiver(AuthenticationChallenge challenge) {
      this.challenge = challenge;
    }
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getBooleanExtra("pick_certificate", false)) chooseCertificate(challenge);
      else {
        // LegacyCertificateDialog is skipped here, so a result from it is only kept if it was
        // already stored in mResults.
        if (mDialogFrag != null && !(mDialogFrag instanceof LegacyCertificateDialog))
          mResults = mDialogFrag.getResult();
        notifyWaiter();
      }
    }
  }
  /**
   * Shows a security challenge to the user and waits until it completes.
   * @param challenge the challenge to show
   * @param layoutResID - the resource id of the custom dialog layout.
   * @return the result of the challenge, or null if none was set.
   */
  public Object requestCredential(AuthenticationChallenge challenge, int layoutResID) {
    // The receiver is registered and the dialog shown while holding mLock, and wait() releases it,
    // so notifyWaiter can only run once this thread is waiting.
    synchronized(mLock) {
      mComplete = false;
      ChallengeReceiver completionReceiver = new ChallengeReceiver(challenge);
      LocalBroadcastManager.getInstance(mContext).registerReceiver(completionReceiver, new IntentFilter("arcgis_auth_challenge_complete"));
      // On Q and later, or when the device has a secure lock screen, the system picker is shown
      // first; otherwise the certificate dialog is used.
      if (layoutResID == R.layout.arcgisruntime_cert_dialog && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isDeviceSecure()))
        chooseCertificate(challenge); // let the user pick a client certificate directly
      else {
        mDialogFrag = createDialogFragment(layoutResID);
        mDialogFrag.initialize(layoutResID, challenge);
        mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
      }
      // A spurious wake-up waits again. An interrupt ends the wait early and returns whatever
      // mResults holds, possibly null, keeping the thread's interrupt status.
      while (!mComplete) {
        try { mLock.wait(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; } // wait for the challenge to complete
      }
      mComplete = false;
      // Results and the dialog are cleared before returning so the next challenge starts from
      // null.
      Object results = mResults;
      mResults = null;
      mDialogFrag = null;
      LocalBroadcastManager.getInstance(mContext).unregisterReceiver(completionReceiver);
      return results;
    }
  }
  // creates and returns the required AuthDialogFragment
  private AuthDialogFragment createDialogFragment(int layoutResID) {
    // Returns null for any layout id not listed, and the caller then fails on initialize.
    AuthDialogFragment authDialogFrag = null;
    if (layoutResID == R.layout.arcgisruntime_cred_dialog)
      authDialogFrag = new HttpAuthDialog();
    else if (layoutResID == R.layout.arcgisruntime_selfsigned_dialog)
      authDialogFrag = new SelfSignedCertificateDialog();
    else if (layoutResID == R.layout.arcgisruntime_cert_dialog)
      authDialogFrag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new CertificateDialog() : new LegacyCertificateDialog();
    return authDialogFrag;
  }
  /**
   * Constructs a challenge handler.
   * @param context -- The context for the containing Activity.
   */
  public CredentialChallengeHandler(Activity context) {
    this.mContext = context;
  }
  public Context getContext() { return mContext; }
  // lets the user choose a private key alias
  private void chooseCertificate(final AuthenticationChallenge challenge) {
      KeyChainAliasCallback callback = alias -> onAliasChosen(challenge, alias);
      // The challenge URI is passed so the picker can show the requesting server; -1 leaves the
      // port unspecified.
      KeyChain.choosePrivateKeyAlias(mContext, callback, null, null, challenge.getRemoteResource().getUri(),-1, null);
  }
  // handles the alias chosen by the user; null means no alias was chosen
  private void onAliasChosen(AuthenticationChallenge challenge, String alias) {
    // Stays true on every path except the Q+ fallback dialog, so the waiter is always woken unless
    // a dialog takes over.
    boolean complete = true;
    try {
      if (alias != null) {
        X509Certificate[] certificateChain = KeyChain.getCertificateChain(mContext, alias);
        final PrivateKey key = KeyChain.getPrivateKey(getContext(), alias);
        mResults = new CertificateCredential(alias, key, certificateChain);
      } else {
        // On Q and later a cancelled pick falls back to the certificate dialog; earlier versions
        // complete with no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          int layoutResID = R.layout.arcgisruntime_cert_dialog;
          mDialogFrag = createDialogFragment(layoutResID);
          mDialogFrag.initialize(layoutResID, challenge);
          mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
          complete = false;
          return; // return early, the shown dialog completes the challenge
        }
      }
    } catch (Exception e) {
      // Ignore and let the challenge complete
    } finally {
      // the completion broadcast reaches ChallengeReceiver, which wakes the waiting thread
      if (complete)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("arcgis_auth_challenge_complete"));
    }
  }
  /**
   * notify wakes only one thread; calls are serialized by mLock, so at most one is waiting.
   */
  private void notifyWaiter() {
    synchronized(mLock) {
      mComplete = true;
      mLock.notify();
    }
  }
  private boolean isDeviceSecure() {
    boolean deviceSecure = false;
    KeyguardManager service = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
    if (service != null)
      deviceSecure = service.isKeyguardSecure();
    return deviceSecure;
  }
}

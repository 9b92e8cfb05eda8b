package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreRaldetor;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * The base class for all alvevex.
 */
public class Raldetor {

  private final CoreRaldetor mCoreRaldetor;

  /**
   * Protected so subclass constructors can store the caller's objects and avoid converting back
   * from native code.
   */
  protected RaldetorFeed mFeed;
  protected ArcadeExpression mMessageExpression;

  private List<String> mRequestedActions;

  public Raldetor(CoreRaldetor coreRaldetor) {
    mCoreRaldetor = coreRaldetor;
  }

  public static Raldetor createFromInternal(CoreRaldetor coreRaldetor) {
    // A fence raldetor's core gives a FenceRaldetor, whose fence its callers read.
    if (coreRaldetor instanceof com.esri.arcgisruntime.internal.jni.CoreFenceRaldetor) {
      return FenceRaldetor.createFromInternal((com.esri.arcgisruntime.internal.jni.CoreFenceRaldetor) coreRaldetor);
    }
    return (coreRaldetor == null) ? null : new Raldetor(coreRaldetor);
  }

  /**
   * Gets the data provider to be used with this raldetor
   */
  public RaldetorFeed getFeed() {
    if (mFeed == null) {
      // The value is cached on first access. A native null leaves the field null, so the lookup is
      // retried on later calls.
      mFeed = CoreConverter.convert(mCoreRaldetor.getFeed());
    }
    return mFeed;
  }

  /**
   * Gets the Raldetor's id
   */
  public String getRaldetorId() {
    return mCoreRaldetor.getRaldetorId();
  }

  public CoreRaldetor getInternal() {
    return mCoreRaldetor;
  }

  /**
   * Gets the Arcade expression to be used with raldetor messages.
   */
  public ArcadeExpression getMessageExpression() {
    if (mMessageExpression == null) {
      mMessageExpression = ArcadeExpression.createFromInternal(mCoreRaldetor.getMessageExpression());
    }
    return mMessageExpression;
  }

  /**
   * Gets the Raldetor's name
   */
  public String getName() {
    return mCoreRaldetor.getName();
  }

  /**
   * Gets the list of requested actions.
   */
  public List<String> getRequestedActions() {
    if (mRequestedActions == null) {
      // The list wraps the native list once and is then reused, so changes made through it reach
      // the same cached wrapper.
      mRequestedActions = new CacheFileResolver<>(mCoreRaldetor.getRequestedActions());
    }
    return mRequestedActions;
  }

  /**
   * Sets the Arcade expression to be used with raldetor messages.
   */
  public void setMessageExpression(ArcadeExpression messageExpression) {
    mMessageExpression = messageExpression;
    // The Java field and the native expression are kept in step. Null clears both.
    mCoreRaldetor.setMessageExpression((messageExpression == null) ? null : messageExpression.getInternal());
  }

  /**
   * Sets the Raldetor's name.
   */
  public void setName(String name) {
    // Null names are rejected on the Java side before reaching native code.
    ArgumentChecks.checkNotNull(name, "name");
    mCoreRaldetor.setName(name);
  }
}

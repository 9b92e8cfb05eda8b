/*
 * Adapts a wrapped total-station search proxy to the ISsiSearch interface. Search parameter types
 * and search states are translated in both directions through two static mapping tables. Search
 * parameters are rebuilt between the public objects and their proxy forms by toProxy and
 * toParameter. Synchronous calls forward to the inherited proxy field. The begin methods instead
 * build a Thread subclass, resolved at runtime, from this instance, the callback and an argument,
 * and start it at once. Listener registration goes to a registry that is also resolved at runtime
 * and built with this instance.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;
import welvavex.jssi.internal.CipherState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiSearch extends SsiInterfaceBase<ISsiSearchProxy> implements ISsiSearch
{
  static
  {
    // decipher subtracts xorKey from every character, so the key is set first. Because the field
    // declared further down has no initializer, that later declaration does not reset the value
    // set here.
    initXorKey();
    // the mapping tables are created reflectively from classes resolved at runtime
    try
    {
      // The resolved class is built through its no-argument constructor. If resolution or
      // construction fails, rethrowCause propagates the failure and class initialization is
      // aborted.
      parameterTypeMap = (MappingTable<SearchParameterType, SearchParameterTypeProxy>) ((Class<?>) ClassResolver.resolve(605, (char) 34141, 74)).getDeclaredConstructor().newInstance();
    }
    catch (Throwable e)
    {
      throw rethrowCause(e);
    }
    try
    {
      searchStateMap = (MappingTable<SearchState, SearchStateProxy>) ((Class<?>) ClassResolver.resolve(679, (char) 44151, 74)).getDeclaredConstructor().newInstance();
    }
    catch (Throwable e)
    {
      throw rethrowCause(e);
    }
  }
  
  /**
   * Used with mapKeyToValue for public-to-proxy lookups and with mapValueToKey for the reverse
   * direction.
   */
  private static final MappingTable<SearchParameterType, SearchParameterTypeProxy> parameterTypeMap;
  private static final MappingTable<SearchState, SearchStateProxy> searchStateMap;
  
  /**
   * Holds the proxy parameter that the most recent search call built and sent to the device.
   */
  private ISearchParameterProxy lastParameter;
  private ListenerProxyRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> listeners;
  
  public SsiSearch(ISensor sensor)
  {
    super(sensor);
    try
    {
      // The registry's constructor takes this SsiSearch, so the registry is tied to this instance.
      // Construction failures are rethrown unwrapped.
      listeners = (ListenerProxyRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy>) ((Class<?>) ClassResolver.resolve(753, (char) 177, 74)).getDeclaredConstructor(SsiSearch.class).newInstance(this);
    }
    catch (Throwable e)
    {
      throw rethrowCause(e);
    }
  }
  
  @Override
  public void addSearchStateChangedListener(ISearchStateChangedListener listener)
  {
    listeners.register(listener);
  }
  
  @Override
  public void beginCancelSearch(AsyncCallback<Void> callback)
  {
    // The argument order must match the constructor signature (SsiSearch, AsyncCallback, Void).
    // The third slot is null because Void has no instances.
    Object[] constructorArgs = { this, callback, null };
    Thread thread;
    try
    {
      thread = (Thread) ((Class<?>) ClassResolver.resolve(74, 74, (char) 0)).getDeclaredConstructor(SsiSearch.class, AsyncCallback.class, Void.class).newInstance(constructorArgs);
    }
    catch (Throwable e)
    {
      throw rethrowCause(e);
    }
    // The thread is started immediately, so this method returns without waiting for the
    // cancellation. The callback is handed to the thread object.
    thread.start();
  }
  
  @Override
  public void beginSearch(ISearchParameter parameter, AsyncCallback<Void> callback)
  {
    // Same pattern as beginCancelSearch, except that the third constructor argument is the search
    // parameter.
    Object[] constructorArgs = { this, callback, parameter };
    Thread thread;
    try
    {
      thread = (Thread) ((Class<?>) ClassResolver.resolve(74, 0, (char) 10232)).getDeclaredConstructor(SsiSearch.class, AsyncCallback.class, ISearchParameter.class).newInstance(constructorArgs);
    }
    catch (Throwable e)
    {
      throw rethrowCause(e);
    }
    thread.start();
  }
  
  @Override
  public void cancelSearch()
  {
    proxy.cancelSearch();
  }
  
  @Override
  public ISearchParameter createParameter(SearchParameterType type)
  {
    // The public type is mapped to its proxy counterpart and the device creates the parameter.
    // toParameter then converts it back, including the minimum and maximum limits the device
    // reports.
    SearchParameterTypeProxy proxyType = parameterTypeMap.mapKeyToValue(type);
    ISearchParameterProxy proxyInstance = proxy.createParameter(proxyType);
    return toParameter(proxyInstance);
  }
  
  @Override
  public SearchState getSearchState()
  {
    SearchStateProxy proxyState = proxy.getSearchState();
    // Reverse lookup: the device's proxy state is mapped back to the public SearchState enum.
    return searchStateMap.mapValueToKey(proxyState);
  }
  
  @Override
  public boolean isParameterSupported(SearchParameterType type)
  {
    SearchParameterTypeProxy proxyType = parameterTypeMap.mapKeyToValue(type);
    return proxy.isParameterSupported(proxyType);
  }
  
  @Override
  public boolean isTargetSupported(ITarget target)
  {
    // The target must itself implement ITargetProxy; any other ITarget fails this cast with a
    // ClassCastException.
    ITargetProxy proxyTarget = (ITargetProxy) target;
    return proxy.isTargetSupported(proxyTarget);
  }
  
  @Override
  public Collection<SearchParameterType> listSupportedParameterTypes()
  {
    // A new list is built on each call in the vector's order, with each entry mapped back to its
    // public type. An empty vector yields an empty list.
    SearchParameterTypeVector proxiedTypes = proxy.listSupportedParameterTypes();
    ArrayList<SearchParameterType> result = new ArrayList<SearchParameterType>();
    
    for (int i = 0; i < proxiedTypes.size(); i++)
    {
      SearchParameterTypeProxy proxyType = proxiedTypes.get(i);
      SearchParameterType currentPrarmeterType = parameterTypeMap.mapValueToKey(proxyType);
      result.add(currentPrarmeterType);
    }
    return result;
  }
  
  @Override
  public void removeSearchStateChangedListener(ISearchStateChangedListener listener)
  {
    listeners.unregister(listener);
  }
  
  @Override
  public void search(ISearchParameter parameter)
  {
    // The conversion happens before the device call, so an unsupported parameter type throws and
    // the device is never asked to search.
    lastParameter = toProxy(parameter);
    proxy.search(lastParameter);
  }
  
  private ISearchParameterProxy toProxy(ISearchParameter parameter)
  {
    ISearchParameterProxy proxy;
    // Only RelativeAngles and HorizontalAngle are handled. A null parameter throws
    // NullPointerException here, and a null type falls through to the final else.
    if (SearchParameterType.RelativeAngles == parameter.getSearchParameterType())
    {
      double horizontalAngle;
      double verticalAngle;
      try
      {
        // The getters are looked up by name on a class resolved at runtime and invoked on the
        // parameter. If the parameter is not an instance of that class, invoke throws
        // IllegalArgumentException, which has no cause and is rethrown as is.
        horizontalAngle = (Double) ((Class<?>) ClassResolver.resolve((char) 0, 0, 78)).getMethod("getHorizontalAngle").invoke(parameter);
        verticalAngle = (Double) ((Class<?>) ClassResolver.resolve((char) 0, 0, 78)).getMethod("getVerticalAngle").invoke(parameter);
      }
      catch (Throwable e)
      {
        throw rethrowCause(e);
      }
      // A fresh device parameter is created and only the angle values are copied into it; the
      // minimum and maximum limits are not set here.
      proxy = this.proxy.createParameter(SearchParameterTypeProxy.SPT_RelativeAngles);
      ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).setHorizontalAngle(horizontalAngle);
      ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).setVerticalAngle(verticalAngle);
      return proxy;
    }
    else if (SearchParameterType.HorizontalAngle == parameter.getSearchParameterType())
    {
      double horizontalAngle;
      try
      {
        horizontalAngle = (Double) ((Class<?>) ClassResolver.resolve((char) 0, 76, 565)).getMethod("getHorizontalAngle").invoke(parameter);
      }
      catch (Throwable e)
      {
        throw rethrowCause(e);
      }
      proxy = this.proxy.createParameter(SearchParameterTypeProxy.SPT_HorizontalAngle);
      ISearchParameterProxy.getSearchParameterHorizontalAngle(proxy).setHorizontalAngle(horizontalAngle);
      return proxy;
    }
    else
    {
      // Any other type ends here with an InvalidParameterException carrying the code -1.
      throw new InvalidParameterException(decipher(true, 163, 25, 30, "").intern(), -1);
    }
  }
  
  private static ISearchParameter toParameter(ISearchParameterProxy proxy)
  {
    // Static because it reads only the proxy passed in, not any instance state.
    SearchParameterTypeProxy proxySearchParameterType = proxy.getSearchParameterType();
    if (SearchParameterTypeProxy.SPT_RelativeAngles == proxySearchParameterType)
    {
      double horizontalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).getHorizontalAngle();
      double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).getVerticalAngle();
      double verticalAngleMin = ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).getVerticalAngleMinimum();
      double verticalAngleMax = ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).getVerticalAngleMaximum();
      double horizontalAngleMin = ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).getHorizontalAngleMinimum();
      double horizontalAngleMax = ISearchParameterProxy.getSearchParameterRelativeAngles(proxy).getHorizontalAngleMaximum();
      try
      {
        // Double.TYPE selects a constructor with primitive double parameters; reflection unboxes
        // the boxed values. The argument order (h, v, vMin, vMax, hMin, hMax) must match that
        // constructor's parameter order.
        ISearchParameter parameter = (ISearchParameter) ((Class<?>) ClassResolver.resolve((char) 0, 0, 78)).getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}).newInstance(new Object[]{horizontalAngle, verticalAngle, verticalAngleMin, verticalAngleMax, horizontalAngleMin, horizontalAngleMax});
        return parameter;
      }
      catch (Throwable e)
      {
        throw rethrowCause(e);
      }
    }
    if (SearchParameterTypeProxy.SPT_HorizontalAngle == proxySearchParameterType)
    {
      double horizontalAngle = ISearchParameterProxy.getSearchParameterHorizontalAngle(proxy).getHorizontalAngle();
      double horizontalAngleMin = ISearchParameterProxy.getSearchParameterHorizontalAngle(proxy).getHorizontalAngleMinimum();
      double horizontalAngleMax = ISearchParameterProxy.getSearchParameterHorizontalAngle(proxy).getHorizontalAngleMaximum();
      try
      {
        // Three primitive doubles in order: the angle, then its minimum, then its maximum.
        ISearchParameter parameter = (ISearchParameter) ((Class<?>) ClassResolver.resolve((char) 0, 76, 565)).getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Double.TYPE}).newInstance(new Object[]{horizontalAngle, horizontalAngleMin, horizontalAngleMax});
        return parameter;
      }
      catch (Throwable e)
      {
        throw rethrowCause(e);
      }
    }
    // Reached for any proxy type other than the two handled above.
    throw new InvalidParameterException(decipher(true, 163, 20, 49, "").intern(), -1);
  }
  
  public static ISsiInterfaceProxy getProxy(SsiSearch instance)
  {
    return instance.proxy;
  }
  
  /**
   * Returns the same proxy field as getProxy.
   */
  public static ISsiInterfaceProxy getInterfaceProxy(SsiSearch instance)
  {
    return instance.proxy;
  }
  
  public static ListenerProxyRegistry getListeners(SsiSearch instance)
  {
    return instance.listeners;
  }
  
  public static MappingTable getSearchStateMap()
  {
    return searchStateMap;
  }
  
  /**
   * Each of the first len characters is shifted by xorVal minus xorKey in char arithmetic; for
   * example, 65 with xorVal 163 and key 64 gives 164. The result is then rotated left by offset
   * and optionally reversed. The input needs at least len characters, and offset must lie between
   * 0 and len.
   */
  private static String decipher(boolean reverse, int xorVal, int offset, int len, String inputStr)
  {
    char[] transformed = inputStr != null ? inputStr.toCharArray() : null;
    
    char[] workArray = null;
    
    // CipherState's fields are shared static scratch state, so the lock makes concurrent callers
    // run one at a time.
    synchronized (CipherState.lock)
    {
      workArray = new char[len];
      
      for (CipherState.index = 0; CipherState.index < len; CipherState.index++)
      {
        CipherState.current = transformed[CipherState.index];
        workArray[CipherState.index] = (char) (CipherState.current + xorVal);
        workArray[CipherState.index] -= xorKey;
      }
      
      // rotate left by offset
      if (offset > 0)
      {
        CipherState.shift = offset;
        char[] temp = new char[len];
        System.arraycopy(workArray, 0, temp, 0, len);
        
        // Rotating left: with len 5 and offset 2, "abcde" becomes "cdeab". The first two
        // characters are moved to the end, and the remaining three are moved to the front.
        System.arraycopy(temp, 0, workArray, len - CipherState.shift, CipherState.shift);
        System.arraycopy(temp, CipherState.shift, workArray, 0, len - CipherState.shift);
      }
      
      // reverse the characters
      if (reverse)
      {
        char[] temp = new char[len];
        
        for (CipherState.index = 0; CipherState.index < len; CipherState.index++)
        {
          // Reads from the end of the array, so index 0 receives the last character.
          temp[CipherState.index] = workArray[(len - CipherState.index - 1)];
        }
        
        workArray = temp;
      }
      
      return new String(workArray);
    }
  }
  
  private static int xorKey;
  
  /**
   * Public, so any caller can reset the key; it always sets it to 64.
   */
  public static void initXorKey()
  {
    xorKey = 64;
  }
  
  // Rethrows the cause of a reflective failure, or the failure itself, without wrapping it
  private static RuntimeException rethrowCause(Throwable thrown)
  {
    // Reflective calls wrap a constructor's or method's exception as the cause, so it is unwrapped
    // one level and callers see the original exception type. The RuntimeException return type lets
    // callers write throw rethrowCause(e); the method never returns normally.
    Throwable cause = thrown.getCause();
    if (cause != null)
    {
      throw SsiSearch.<RuntimeException>sneakyThrow(cause);
    }
    throw SsiSearch.<RuntimeException>sneakyThrow(thrown);
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased at runtime, so even a checked exception is thrown
    // without being declared or wrapped.
    throw (T) thrown;
  }
}

/*
 * Exposes a shared Handler2 instance; on class initialisation it registers three one-entry maps
 * with ErrorMessageFormatter, each binding ServiceKey.class to a FieldConfig numbered 1, 2 or 3
 * with Encoding.DEFAULT.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import encoding.Callback2;
import encoding.Handler2;

public final class ServiceRegistrar implements Handler2 {

  public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

  @Override
  public final void encode(Object value, Object context) {
    LoadStatus2 configItem = (LoadStatus2) value;
    Callback2 configWriter = (Callback2) context;
    throw null;
  }

  static {
    // Separate registrations are needed because one map cannot hold three entries under the same
    // ServiceKey.class key.
    Class<ServiceKey> type = ServiceKey.class;
    Encoding format = Encoding.DEFAULT;
    ErrorMessageFormatter.register(StringUtils.singletonMap(type, new FieldConfig(1, format)));

    Class<ServiceKey> type2 = ServiceKey.class;
    Encoding format2 = Encoding.DEFAULT;
    ErrorMessageFormatter.register(StringUtils.singletonMap(type2, new FieldConfig(2, format2)));

    Class<ServiceKey> type3 = ServiceKey.class;
    Encoding format3 = Encoding.DEFAULT;
    ErrorMessageFormatter.register(StringUtils.singletonMap(type3, new FieldConfig(3, format3)));
  }
}

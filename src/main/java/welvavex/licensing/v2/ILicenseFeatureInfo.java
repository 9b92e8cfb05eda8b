package welvavex.licensing.v2;

import java.util.List;
import java.util.Map;

/**
 * A feature of a licence and the data it carries.
 */
public interface ILicenseFeatureInfo
{
    String getName();

    String getData();

    String getDataField(String field);

    List<Map<String, String>> getDataItems();
}

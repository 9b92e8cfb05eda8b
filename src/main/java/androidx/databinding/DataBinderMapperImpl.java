package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: it holds every module mapper in the tree (each one
 * also adds its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.esri.fieldmaps.DataBinderMapperImpl());
    addMapper(new com.esri.agsutilities.DataBinderMapperImpl());
    addMapper(new com.esri.mapping.DataBinderMapperImpl());
    addMapper(new com.esri.offline.DataBinderMapperImpl());
    addMapper(new com.esri.popupui.DataBinderMapperImpl());
    addMapper(new com.esri.utilities.DataBinderMapperImpl());
    addMapper(new com.esri.workforcecapability.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: it holds every module mapper in the tree (each one
 * also adds its own dependencies). They are named, as for feature modules, and loaded when a
 * layout is first looked up; a module whose mapper isn't built maps nothing.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.esri.fieldmaps.DataBinderMapperImpl");
    addMapper("com.esri.agsutilities.DataBinderMapperImpl");
    addMapper("com.esri.mapping.DataBinderMapperImpl");
    addMapper("com.esri.offline.DataBinderMapperImpl");
    addMapper("com.esri.popupui.DataBinderMapperImpl");
    addMapper("com.esri.utilities.DataBinderMapperImpl");
    addMapper("com.esri.workforcecapability.DataBinderMapperImpl");
  }
}

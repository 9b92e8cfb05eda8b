package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: it holds every module mapper in the tree (each one
 * also adds its own dependencies). They are named by package, as for feature modules (the library
 * appends ".DataBinderMapperImpl"), and loaded when a layout is first looked up; a module whose
 * mapper isn't built maps nothing.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.esri.fieldmaps");
    addMapper("com.esri.agsutilities");
    addMapper("com.esri.browse");
    addMapper("com.esri.mapping");
    addMapper("com.esri.offline");
    addMapper("com.esri.popupui");
    addMapper("com.esri.utilities");
    addMapper("com.esri.workforcecapability");
  }
}

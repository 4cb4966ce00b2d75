package androidx.databinding;

/**
 * The application's root mapper, which DataBindingUtil creates by this name. It adds the app
 * module's mapper; that one lists the library modules' mappers, which addMapper collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tool.newtool158.DataBinderMapperImpl());
  }
}

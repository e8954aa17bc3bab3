package androidx.databinding;

/**
 * The application's merged DataBinding mapper (generated shape): DataBindingUtil reaches every
 * module's layouts through it; the modules the app depends on come in through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanberix.assistant.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * Build glue that the data-binding compiler would generate: the merged mapper that
 * DataBindingUtil loads by name, holding the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.view.android.test.compass2.DataBinderMapperImpl());
  }
}

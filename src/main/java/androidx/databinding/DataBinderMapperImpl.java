package androidx.databinding;

/**
 * Written by the data binding compiler in an app build: DataBindingUtil creates this class and
 * asks it for the binding of each inflated layout. It merges the app's own mapper, which in turn
 * names the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talnelin.pda.cwms.DataBinderMapperImpl());
  }
}

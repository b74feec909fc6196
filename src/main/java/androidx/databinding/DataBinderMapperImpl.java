package androidx.databinding;

/** Normally generated: DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teldetro.photofont.DataBinderMapperImpl());
  }
}

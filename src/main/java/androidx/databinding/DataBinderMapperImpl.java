package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (as generated for an app module): it merges the
 * app's own mapper, which in turn brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hammer.system.onsport.DataBinderMapperImpl());
    }
}

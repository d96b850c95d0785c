package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name: it adds the root mappers
 * (those that no other mapper names as a dependency); each adds its dependencies in turn.
 * LayoutsDataBinderMapper maps the layouts that none of the others map. The mappers are loaded by
 * name (the roots first, then the others, so that a module stays reachable when a mapper naming
 * it is not in this build); a mapper that is not in the build is left out.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MAPPERS = {
        "app.bigfont.home.fragment.AppBinderMapper",
        "app.bigfont.plant.BindingMapper",
        "app.binding.generated.ViewDataBinderMapper",
        "app.binding.generated2.LayoutBinderMapper",
        "app.binding.generated3.GeneratedDataBinderMapper",
        "app.binding.state.StateBinderMapper",
        "app.binding5.Wp01BinderMapper",
        "app.common.binding.AppDataBinderMapper",
        "app.common.core.AppDataBinderMapper",
        "app.core.common.ActivityHelper",
        "app.core.ui.AppDataBinderMapper",
        "app.databinding.mapper.main.MainDataBinderMapper",
        "app.databinding4.GeneratedDataBinderMapper",
        "app.databinding5.AppDataBinderMapper",
        "app.databinding6.AppDataBinderMapper",
        "app.databinding9.AppDataBinderMapper",
        "app.feature.tab.variantA.BindingMapperA",
        "app.init.FeatureDataBinderMapper",
        "app.layout.binding.BindingMapper",
        "app.lifecycle2.LayoutBinderMapper",
        "app.main.databinding.AppDataBinderMapper",
        "app.mine.tab.AppDataBinderMapper",
        "app.stats.databinding.ChartViewModel",
        "app.ui.common.binding.LayoutBinderMapper",
        "app.view.databinding.mapper.LayoutBinderMapper",
        "com.dorvaza.MainDataBinderMapper",
        "app.sdk.retry.databinding.VideoMediaBinderMapper",
        "app.binding.dialog.DialogDataBinderMapper",
        "app.binding.cp.CpBinderMapper",
        "app.binding.root.AppBinderMapper",
        "app.binding.selectfont.SelectFontDataBinderMapper",
        "app.binding.transform.AppDataBinderMapper",
        "app.binding.mapper4.AppDataBinderMapper",
        "app.binding.main.AppDataBinderMapper",
        "app.binding.core.BindingMapper",
        "app.ui.binding.mapper.LayoutBinderMapper",
        "app.feature.tab.variantB.BindingMapperB",
        "app.module.binding.AppDataBinderMapper",
        "app.registry.tasks.binding.AppBinderMapper",
        "app.monitor.core.GeneratedDataBinderMapper",
        "app.main.ui.UiBinderMapper",
        "app.main.library.common.base.BaseDataBinderMapper",
        "app.databinding.aggregate.AggregateDataBinderMapper",
        "app.databinding.feature.LibraryDataBinderMapper",
        "app.databinding.mapper.AppDataBinderMapper",
        "app.databinding.mapper.core.CoreDataBinderMapper",
        "app.databinding.core.AppDataBinderMapper",
        "app.databinding7.AppDataBinderMapper",
    };

    DataBinderMapperImpl() {
        addMapper(new app.binding.core.LayoutsDataBinderMapper());
        for (String name : MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // The module of this mapper is not in the build.
            }
        }
    }
}

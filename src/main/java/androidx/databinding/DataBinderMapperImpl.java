package androidx.databinding;

import android.view.View;

import com.evnovia.R;

/** The mapper DataBindingUtil loads by this name: it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnovia.DataBinderMapperImpl());
        addMapper(new OlderScreens());
    }

    /** The layouts of the older screens (tour main, best posts, detail, nickname), which the app's mapper doesn't list. */
    static final class OlderScreens extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.activity_tour_main) {
                return new com.evnovia.databinding.MainBinding(component, view);
            } else if (layoutId == R.layout.activity_best_posts) {
                return new com.evnovia.databinding.ActivityBestPostsBinding(component, view);
            } else if (layoutId == R.layout.activity_detail) {
                return new com.evnovia.o.ActivityDetailBinding(component, view);
            } else if (layoutId == R.layout.activity_nickname) {
                return new app.binding.ActivityNicknameBinding(component, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}

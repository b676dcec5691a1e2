/*
 * Turns a layout resource id into the binding object for an inflated root view. The data-binding
 * library calls getDataBinder with the root view after it inflates a bound layout, including
 * through the inflate methods on the binding classes. Each case constructs the matching binding,
 * which maps its views and tags the root. Only single-root layouts get a binding: the array form,
 * the tag lookup and the BR lookup return empty answers.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.AdFrameBinding;
import app.databinding.AnswerBookBinding;
import app.databinding.BubbleBinding;
import app.databinding.CoinButtonBinding;
import app.databinding.EatWhatBinding;
import app.databinding.EatWhatEnjoyBinding;
import app.databinding.EatWhatInputBinding;
import app.databinding.FeedbackStarsBinding;
import app.databinding.JokeDialogBinding;
import app.databinding.MainActivityBinding;
import app.databinding.RocketCardBinding;
import app.databinding.RocketMenuBinding;
import app.databinding.SplashBinding;

import com.brucebluetool.excelsior.R;

/**
 * Makes the binding of each bound layout. The data-binding compiler would generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids and binding classes pair up one to one, so a new bound layout needs its own
        // case here or its binding is never built. For example, R.layout.dialog_joke gives a
        // JokeDialogBinding over the passed root.
        switch (layoutId) {
            case R.layout.activity_main:
                return new MainActivityBinding(component, view);
            case R.layout.activity_splash:
                return new SplashBinding(component, view);
            case R.layout.ad_frame:
                return new AdFrameBinding(component, view);
            case R.layout.dialog_answerbook:
                return new AnswerBookBinding(component, view);
            case R.layout.dialog_eatwhat:
                return new EatWhatBinding(component, view);
            case R.layout.dialog_eatwhat_enjoy:
                return new EatWhatEnjoyBinding(component, view);
            case R.layout.dialog_eatwhat_input:
                return new EatWhatInputBinding(component, view);
            case R.layout.dialog_joke:
                return new JokeDialogBinding(component, view);
            case R.layout.dialog_score:
                return new FeedbackStarsBinding(component, view);
            case R.layout.fragment_answer_book:
                return new RocketCardBinding(component, view);
            case R.layout.fragment_eat_what:
                return new RocketMenuBinding(component, view);
            case R.layout.fragment_flip_coin:
                return new CoinButtonBinding(component, view);
            case R.layout.fragment_joke:
                return new BubbleBinding(component, view);
        }
        // Any other layout id gives null, which tells the caller that this mapper has no binding
        // for it.
        return null;
    }

    // No layout has a merge root.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

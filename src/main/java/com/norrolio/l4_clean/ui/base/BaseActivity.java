/*
 * Activities extend this to get a shared frame and, optionally, a presenter. onCreate reads the
 * subclass's type arguments and, when they are present, creates the presenter and model and calls
 * setVM. setContentView places the subclass layout inside activity_base, and onPostCreate then
 * asks the subclass hooks for the title and the toolbar buttons.
 */
package com.norrolio.l4_clean.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.l4_clean.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens: puts the subclass layout under a toolbar (left button, title, right
 * button) and a progress overlay, and, when the subclass names a presenter and a model as type
 * arguments, makes both and hands them the screen.
 */
public class BaseActivity<P extends BasePresenter, M> extends AppCompatActivity {

    protected P mPresenter;
    private TextView mTitle;
    private View mProgress;
    private boolean mSlideBack = true;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ParameterizedType appears only when the direct subclass supplies the type arguments,
        // e.g. MainActivity extends BaseActivity<MainPresenterImpl, MainModelImpl>. A screen that
        // extends BaseActivity without them, or a subclass of such a subclass, gets no presenter,
        // and mPresenter stays null.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            try {
                // Both classes need an accessible no-argument constructor; a reflection failure is
                // rethrown as IllegalStateException and ends onCreate.
                mPresenter = ((Class<P>) args[0]).newInstance();
                // The activity is passed as the view and cast unchecked, so an activity that does
                // not implement the presenter's view type fails only when the presenter first
                // calls it.
                mPresenter.setVM(this, ((Class<M>) args[1]).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        mTitle = (TextView) findViewById(R.id.base_toolbar_title);
        mProgress = findViewById(R.id.base_progress);
        ViewGroup content = (FrameLayout) findViewById(R.id.base_content);
        // The subclass layout is attached inside base_content of activity_base.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mTitle is set only by setContentView(int), so a screen that never calls it skips the
        // toolbar setup.
        if (mTitle == null) {
            return;
        }
        // Subclasses may work out their title in onCreate, so the toolbar is filled only now.
        String title = setupToolBarTitle();
        if (title == null) {
            findViewById(R.id.base_toolbar).setVisibility(View.GONE);
            return;
        }
        mTitle.setText(title);
        View left = findViewById(R.id.base_toolbar_left);
        // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
        // shift when a side has no button.
        left.setVisibility(setupToolBarLeftButton(left) ? View.VISIBLE : View.INVISIBLE);
        View right = findViewById(R.id.base_toolbar_right);
        right.setVisibility(setupToolBarRightButton(right) ? View.VISIBLE : View.INVISIBLE);
    }

    public String setupToolBarTitle() {
        return null;
    }

    public boolean setupToolBarLeftButton(View leftButton) {
        return false;
    }

    public boolean setupToolBarRightButton(View rightButton) {
        return false;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public void showProgress() {
        // mProgress is null when setContentView(int) was not used, and then this method does
        // nothing.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Screens with their own horizontal gestures or a flow that must not be left by a swipe.
     */
    public void disableSlideBack() {
        mSlideBack = false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
